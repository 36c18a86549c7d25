/*
 * Danger marker made of three atlas sprites: a middle bar and two side pieces, each placed
 * relative to position. Sizes are pixel values divided by 16 across and by 32 down. Each update
 * moves all three down by bs.logic.moveDown and up by addY, so they follow the shared move-down
 * offset.
 */
package com.evvolia.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;

public class Compress extends Actor {
	public Sprite CompressM;
	public Sprite CompressL;
	public Sprite CompressR;
	public float addY;
	private static float FALL_SPEED       = 1f;
	private static float MOVEDOWN_SPPED   = 28f;
	private static float MAX_BUBBLE_SPEED = 8f;
	private static float MINIMUM_DISTANCE = 841;
	public int blocknum;
	public int points;
	public TextureAtlas atlas = Assets.atlas;
	BubbleShooter bs;
	private float moveX;
	private float moveY;
	private int fixedAnim;

	public Compress(BubbleShooter bs,World mWorld, float posx, float posy) {
		super(mWorld);
		// Kept so update can read bs.logic.moveDown every frame, which means the constructor needs
		// a non-null BubbleShooter.
		this.bs=bs;
		name = "Compress";
		
		this.position.set(posx,posy);
		CompressM = atlas.createSprite("danger");
		CompressM.setBounds(position.x,position.y,230f/16f,135f/32f);
		CompressM.setOrigin(115f/16f, 67.5f/32f);
		
		CompressL = atlas.createSprite("dangerL");
		CompressL.setBounds(position.x+17f/16f,position.y+135/32f,19.5f/16f, 417f/32f);
		CompressL.setOrigin(9.75f/16f, 67.5f/32f);
		
		CompressR = atlas.createSprite("dangerR");
		CompressR.setBounds(position.x+197.5f/16f,position.y+135/32f,18f/16f, 417f/32f);
		CompressR.setOrigin(9f/16f, 67.5f/32f);
		addY=0f;
	}



	@Override
	public void update(float deltaTime, float stateTime, float scale) {
		// The same shift goes on all three pieces so they move as one, with the side pieces
		// sitting 135/32 above the bar's bottom.
		CompressM.setPosition(position.x, position.y-bs.logic.moveDown+addY);
		CompressL.setPosition(position.x+12f/16f, position.y+135f/32-bs.logic.moveDown+addY);
		CompressR.setPosition(position.x+192.5f/16f, position.y+135f/32-bs.logic.moveDown+addY);
	}

	

}
