// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** What a body is made from: its kind and its starting position. */
public class BodyDef {
	public enum BodyType {
		StaticBody(org.jbox2d.dynamics.BodyType.STATIC),
		KinematicBody(org.jbox2d.dynamics.BodyType.KINEMATIC),
		DynamicBody(org.jbox2d.dynamics.BodyType.DYNAMIC);

		final org.jbox2d.dynamics.BodyType jbox2d;

		BodyType(org.jbox2d.dynamics.BodyType jbox2d) {
			this.jbox2d = jbox2d;
		}
	}

	public BodyType type = BodyType.StaticBody;
	public final Vector2 position = new Vector2();
}
