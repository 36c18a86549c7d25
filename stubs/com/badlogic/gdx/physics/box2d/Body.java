// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

/** A rigid body; made by {@link World#createBody(BodyDef)}. Its jbox2d body's user data is this object. */
public class Body {
	final World world;
	final org.jbox2d.dynamics.Body body;
	boolean destroyed;
	private Object userData;

	private final Vector2 position = new Vector2();
	private final Vector2 linearVelocity = new Vector2();
	private final Vector2 localCenter = new Vector2();
	private final Vec2 tmp = new Vec2();
	private final Vec2 tmp2 = new Vec2();

	Body(World world, org.jbox2d.dynamics.Body body) {
		this.world = world;
		this.body = body;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}

	/** Density 0 on a dynamic body leaves it with Box2D's default mass of 1. */
	public Fixture createFixture(Shape shape, float density) {
		org.jbox2d.dynamics.Fixture f = body.createFixture(shape.shape(), density);
		Fixture fixture = new Fixture(this, f);
		f.setUserData(fixture);
		return fixture;
	}

	public void setBullet(boolean flag) {
		body.setBullet(flag);
	}

	/** The point is in world coordinates, passed straight on to Box2D. */
	public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
		tmp.set(impulse.x, impulse.y);
		tmp2.set(point.x, point.y);
		body.applyLinearImpulse(tmp, tmp2);
	}

	/** The centre of mass in body coordinates; the same vector is returned on each call. */
	public Vector2 getLocalCenter() {
		Vec2 c = body.getLocalCenter();
		return localCenter.set(c.x, c.y);
	}

	/** The same vector is returned on each call. */
	public Vector2 getLinearVelocity() {
		Vec2 v = body.getLinearVelocity();
		return linearVelocity.set(v.x, v.y);
	}

	public void setLinearVelocity(float vx, float vy) {
		tmp.set(vx, vy);
		body.setLinearVelocity(tmp);
	}

	public void setTransform(float x, float y, float angle) {
		tmp.set(x, y);
		body.setTransform(tmp, angle);
	}

	/** The body origin in world coordinates; the same vector is returned on each call. */
	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		return position.set(p.x, p.y);
	}
}
