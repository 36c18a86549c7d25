// Stand-in for the early libGDX Box2D API, handing the physics on to jbox2d (org.jbox2d 2.2.1.1).
package com.badlogic.gdx.physics.box2d.joints;

/** A weld joint; the game only declares a field of this type and never makes one. */
public class WeldJoint {
	final org.jbox2d.dynamics.joints.WeldJoint joint;

	WeldJoint(org.jbox2d.dynamics.joints.WeldJoint joint) {
		this.joint = joint;
	}
}
