// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

/**
 * A physics world. Bodies, fixtures and contacts live in a jbox2d world; the game only ever sees
 * its own wrapper objects, which are kept as the user data of the jbox2d bodies and fixtures.
 */
public class World {
	final org.jbox2d.dynamics.World world;
	private ContactListener listener;
	/** One contact object handed to the listener, pointed at the jbox2d contact of each callback. */
	private final Contact contact = new Contact();
	private final Manifold manifold = new Manifold();
	private final ContactImpulse impulse = new ContactImpulse();

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	public void setContactListener(ContactListener listener) {
		this.listener = listener;
		if (listener == null) {
			world.setContactListener(null);
			return;
		}
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			@Override
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				World.this.listener.beginContact(contact.point(c));
			}

			@Override
			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				World.this.listener.endContact(contact.point(c));
			}

			@Override
			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				manifold.manifold = m;
				World.this.listener.preSolve(contact.point(c), manifold);
			}

			@Override
			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				impulse.impulse = i;
				World.this.listener.postSolve(contact.point(c), impulse);
			}
		});
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef jd = new org.jbox2d.dynamics.BodyDef();
		jd.type = def.type.jbox2d;
		jd.position.set(def.position.x, def.position.y);
		Body body = new Body(this, world.createBody(jd));
		body.body.setUserData(body);
		return body;
	}

	/**
	 * Destroys the body and its fixtures (contacts still touching are ended, with endContact, as
	 * Box2D does). A body already destroyed is left alone.
	 */
	public void destroyBody(Body body) {
		if (body.destroyed)
			return;
		body.destroyed = true;
		body.world.world.destroyBody(body.body);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	/** Frees the world. A jbox2d world holds no native memory, so the garbage collector frees it. */
	public void dispose() {
	}
}
