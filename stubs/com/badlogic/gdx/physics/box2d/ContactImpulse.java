// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

/** The impulses passed to postSolve; the game reads nothing from them. */
public class ContactImpulse {
	org.jbox2d.callbacks.ContactImpulse impulse;

	ContactImpulse() {
	}
}
