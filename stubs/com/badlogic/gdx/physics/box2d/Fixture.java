// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d;

/** A shape fixed to a body; made by {@link Body#createFixture(Shape, float)}. */
public class Fixture {
	private final Body body;
	final org.jbox2d.dynamics.Fixture fixture;
	private Object userData;

	Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
		this.body = body;
		this.fixture = fixture;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public void setRestitution(float restitution) {
		fixture.setRestitution(restitution);
	}

	public void setFriction(float friction) {
		fixture.setFriction(friction);
	}

	public Body getBody() {
		return body;
	}
}
