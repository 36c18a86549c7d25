/*
 * Box2D contact listener that marks the moving bubble as stopped when it touches a placed bubble
 * or the ceiling edge. Each body's user data must be an Actor with a non-null name, because both
 * names are read before any check. On a bubble hit it copies the placed bubble's grid position
 * into the moving one and halts it. On a ceiling hit it stores -1 and 0 instead and leaves the
 * velocity as it is.
 */
package com.evvolia.bubbleking;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.evvolia.actor.Actor;
import com.evvolia.actor.Bubble;
import com.evvolia.actor.Edge;

public class GameContact  implements ContactListener {
	/**
	 * These references are kept in fields, so they outlast the call and are overwritten by the
	 * next contact.
	 */
	Bubble bubble;
	Bubble movebubble;
	Actor actor1;
	Actor actor2;
	Edge edge;
	GameLogic logic;
	boolean bresetBonus=true;
	public GameContact(GameLogic gameLogic) {
		this.logic=gameLogic;
	}

	@Override
	public void beginContact(Contact contact) {
		actor1 = (Actor) contact.getFixtureA().getBody().getUserData();
		actor2 = (Actor) contact.getFixtureB().getBody().getUserData();
		
		// bubble 과  move bubble 이 부딛친 경우
		if ((actor1.name.equals("Bubble") && actor2.name.equals("Move Bubble")) || (actor1.name.equals("Move Bubble") && actor2.name.equals("Bubble"))){
			
			// The names decide which fixture is which, because Box2D may report the pair in either
			// order.
			if (actor1.name.equals("Bubble")){
				bubble=(Bubble)actor1;
				movebubble = (Bubble) actor2;
			}else if (actor1.name.equals("Move Bubble")){
				bubble=(Bubble)actor2;
				movebubble = (Bubble) actor1;
			}
			movebubble.colPosX=bubble.curPosX;
			movebubble.colPosY=bubble.curPosY;
			movebubble.fixed=true;
			movebubble.body.setLinearVelocity(0, 0);
		}
		// 움직이는 bubble 이 ceiling과 부딛친 경우 
		if ((actor1.name.equals("Move Bubble") && actor2.name.equals("ceiling")) || (actor1.name.equals("ceiling") && actor2.name.equals("Move Bubble"))){

			if (actor1.name.equals("Move Bubble")){
				movebubble=(Bubble)actor1;
				edge=(Edge)actor2;
			}else if (actor1.name.equals("ceiling")){
				movebubble=(Bubble)actor2;
				edge=(Edge)actor1;
			}
			movebubble.colPosX=-1;
			movebubble.colPosY=0;
			movebubble.fixed=true;
		}
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

}
