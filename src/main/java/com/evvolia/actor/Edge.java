package com.evvolia.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Static line segment in the physics world. Its name and fixture user data are both edgeName,
 * which GameContact matches, for example "ceiling".
 */
public class Edge extends Actor {

	private PolygonShape ps;

	public Edge(World mWorld, float startX, float startY, float endX, float endY, String edgeName) {
		super(mWorld);
		
        // Create our body definition
        BodyDef groundBodyDef =new BodyDef();  
        // Set its world position
        groundBodyDef.position.set(0f,0f);  
        groundBodyDef.type = BodyDef.BodyType.StaticBody;
 
        // Create a body from the defintion and add it to the world
        body = mWorld.createBody(groundBodyDef);  
        // GameContact casts body user data to Actor, so every body in the world needs its actor
        // attached here.
        body.setUserData(this);

        // Create an edge shape
        EdgeShape groundBox=new EdgeShape();  
        // Set the edge from the start point to the end point
        groundBox.set(new Vector2(startX,startY), new Vector2(endX,endY));
        // Create a fixture from our edge shape and add it to our ground body  
        fixture = body.createFixture(groundBox, 10);
        fixture.setUserData(edgeName);
        fixture.setFriction(0f);
        // Zero friction and full restitution let moving bubbles bounce off without losing speed.
        fixture.setRestitution(1f);
        // Clean up after ourselves
        groundBox.dispose(); 
		
		
		name = edgeName;
		
	}

}
