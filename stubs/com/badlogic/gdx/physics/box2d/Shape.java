// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

/** A collision shape. A fixture takes a copy, so the shape may be disposed once fixtures are made. */
public abstract class Shape {
	private final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	org.jbox2d.collision.shapes.Shape shape() {
		return shape;
	}

	public void dispose() {
	}
}
