/*
 * Score popup worth 100. It turns a grid cell (posx, posy) into a pixel position and uses a
 * different y rule when bs.m_gamemode is not 0.
 */
package com.evvolia.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;

public class Score extends Actor {
	float x,y;
	public int count;
	public int score;
	public TextureAtlas atlas = Assets.atlas;
	BubbleShooter bs;

	public Score(BubbleShooter bs,World mWorld, float posx, float posy) {
		super(mWorld);
		name = "Score";
		score=100;
		if (bs.m_gamemode==0){
			
			// Odd rows shift left by half a cell: posx 2 and posy 1 give 96 + 24 - 24 = 96.
			x = posx * 48 + 24f - (posy % 2) * 24f;
			
			y = bs.swapY( posy * 42f+24f + 24f);
		
		}else{
			
			x = posx * 48 + 24f - (posy % 2) * 24f;
			
			y = (bs.logic.gamemodebubblecnt-6) * 42f-posy * 42f+800f + 24f;
		
		}
		this.position.set(x,y);
	}


	@Override
	public void update(float deltaTime, float stateTime, float scale) {
	}

}
