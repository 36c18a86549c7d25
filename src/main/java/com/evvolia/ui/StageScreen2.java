package com.evvolia.ui;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evvolia.bubbleking.BubbleShooter;

/**
 * The stage screen of an arcade block: BACK hides the list with handler message 4 and returns to
 * the arcade mode screen.
 */
public class StageScreen2 extends StageScreen {
	public StageScreen2(BubbleShooter bs, SpriteBatch batch) {
		super(bs, batch);
		hideListMessage = 4;
	}

	@Override
	Screen modeScreen() {
		return bs.modeScreen2;
	}
}
