// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

/** The contact manifold passed to preSolve; the game reads nothing from it. */
public class Manifold {
	org.jbox2d.collision.Manifold manifold;

	Manifold() {
	}
}
