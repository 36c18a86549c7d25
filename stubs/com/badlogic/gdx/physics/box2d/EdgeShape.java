// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

/** A line segment, in body coordinates. */
public class EdgeShape extends Shape {
	public EdgeShape() {
		super(new org.jbox2d.collision.shapes.EdgeShape());
	}

	public void set(Vector2 v1, Vector2 v2) {
		((org.jbox2d.collision.shapes.EdgeShape) shape()).set(new Vec2(v1.x, v1.y), new Vec2(v2.x, v2.y));
	}
}
