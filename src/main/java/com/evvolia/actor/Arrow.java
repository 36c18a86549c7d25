/*
 * Aim arrow drawn as two atlas sprites at the same spot that rotate together. degree holds the
 * angle in radians and starts at PI/2, and update copies that angle and position onto both sprites
 * each frame.
 */
package com.evvolia.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;

public class Arrow extends Actor {
	public Sprite Arrow1;
	public Sprite Arrow2;
	public float degree;
	public int blocknum;
	public int points;
	BubbleShooter bs;
	/**
	 * This field shadows Actor.atlas, and both read Assets.atlas at construction.
	 */
	public TextureAtlas atlas = Assets.atlas;
	public Vector2 startpos = new Vector2();
	public Vector2 endpos = new Vector2();

	public Arrow(BubbleShooter bs,World mWorld, float posx, float posy, float wid, float hei) {
		super(mWorld);
		this.width = wid;
		this.height = hei;
		name = "Arrow";
		xOffset = (wid / 2);
		yOffset = (hei / 2);
		this.position.set(posx, posy);
		Arrow1 = atlas.createSprite("arrow0");
		Arrow1.setBounds(position.x,position.y,wid, hei);
		// Both sprites share this origin, so they rotate about the same point and stay aligned.
		Arrow1.setOrigin(1f, 39f/16f);
		Arrow2 = atlas.createSprite("arrow1");
		Arrow2.setBounds(position.x,position.y,wid, hei);
		Arrow2.setOrigin(1f, 39f/16f);
		// PI/2 radians, which update turns into 90 degrees.
		degree=(float) Math.PI/2f;
	}



	@Override
	public void update(float deltaTime, float stateTime, float scale) {
		// radians to degrees
		float angle=degree*57.295776f;
		Arrow1.setRotation(angle);
		Arrow1.setPosition(position.x, position.y);
		Arrow2.setRotation(angle);
		Arrow2.setPosition(position.x, position.y);
		return;
	}

}
