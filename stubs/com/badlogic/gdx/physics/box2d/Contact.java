// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

/**
 * A contact between two fixtures, as handed to a {@link ContactListener}. The world reuses one
 * object for all callbacks, so it is only valid during the callback.
 */
public class Contact {
	private org.jbox2d.dynamics.contacts.Contact contact;

	Contact() {
	}

	Contact point(org.jbox2d.dynamics.contacts.Contact contact) {
		this.contact = contact;
		return this;
	}

	public Fixture getFixtureA() {
		return (Fixture) contact.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) contact.getFixtureB().getUserData();
	}
}
