package com.evvolia.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;
import com.evvolia.bubbleking.Assets;
import com.evvolia.bubbleking.BubbleShooter;

public class Combo extends Actor {
	float x,y;
	public int count;
	public int score;
	public int combo;
	public TextureAtlas atlas = Assets.atlas;
	BubbleShooter bs;

	public Combo(BubbleShooter bs,World mWorld, float posx, float posy,int combo) {
		super(mWorld);
		name = "Combo";
		score=combo*100;
		this.combo=combo;
		if (bs.m_gamemode==0){
			
			// Staggered rows: odd rows shift left by 24. Example: posx 2, posy 1 gives 96 + 24 -
			// 24 = 96.
			x = posx * 48 + 24f - (posy % 2) * 24f;
			
			y = bs.swapY( posy * 42f+24f + 24f);
		
		}else{
			
			x = posx * 48 + 24f - (posy % 2) * 24f;
			
			// In other modes y counts down from the top, offset by gamemodebubblecnt - 6 rows,
			// in pixels like the puzzle mode's y.
			y = (bs.logic.gamemodebubblecnt-6) * 42f-posy * 42f+800f + 24f;
		
		}
		this.position.set(x,y);
		// Points are added once, when the object is built. For example, combo 3 adds 300.
		bs.m_score+=score;
	}


	@Override
	public void update(float deltaTime, float stateTime, float scale) {
	}

	

}
