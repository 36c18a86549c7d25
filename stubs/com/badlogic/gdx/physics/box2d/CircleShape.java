// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

/** A circle around the body origin. */
public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	public void setRadius(float radius) {
		shape().m_radius = radius;
	}
}
