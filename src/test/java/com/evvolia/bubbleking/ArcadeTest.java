/*
 * Plays arcade stage one. A shot fired while two rows are still hidden adds no bubble, and once
 * one row stays hidden, compression turns on and a ceiling appears. A clear saves arcade progress
 * apart from the puzzle stage, and a large moveDown ends in game over. Score and combo popups
 * stand near the bubbles they came from, in stage pixels.
 */
package com.evvolia.bubbleking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.evvolia.actor.Combo;
import com.evvolia.actor.Score;

import org.junit.Test;

public class ArcadeTest extends GameRun {
	@Test
	public void tallLevelScrollsInLosesHighShotsAndShowsTheCeilingWhenOnlyTheTopRowIsHidden() throws Exception {
		start();
		play(1, 1);
		GameLogic logic = bs.logic;
		frames(1);
		assertEquals(2, logic.gamemodeshowbubblecnt);
		assertFalse(logic.bCompress);
		assertNull(logic.ceiling);
		int before = bubblesLeft();
		fire(242, 700);
		assertEquals(before, bubblesLeft());
		assertNotNull(logic.launchBubble);

		// Setting moveDown to 0.9 by hand scrolls the level in until only one row stays hidden.
		logic.moveDown = 0.9f;
		frames(1);
		assertEquals(1, logic.gamemodeshowbubblecnt);
		assertTrue(logic.bCompress);
		assertNotNull(logic.ceiling);
		load(5);
		fire(242, 700);
		assertNotNull(logic.bubbles[4][0]);

		logic.debug_clear();
		frames(100);
		assertEquals(2, bs.m_stage2);
		assertEquals("2", savedLines("data.txt")[2]);
		assertEquals(1, bs.m_stage);

		// Waits for the next stage to start playing, then a moveDown of 12 drops the field far
		// enough to end the game.
		for (int i = 0; i < 300 && logic.gameState != GameLogic.PLAYING; i++) frames(1);
		logic.moveDown = 12;
		frames(1);
		assertEquals(GameLogic.GAMEOVER, logic.gameState);
	}

	/**
	 * Shoots at stage point (164, 560), y up from the bottom, and does not wait for the shot to
	 * settle, so callers can watch the popups appear.
	 */
	void shootAtLeftOfTheLowestRow(int colour) {
		load(colour);
		touch(MotionEvent.ACTION_DOWN, 164, 560);
		touch(MotionEvent.ACTION_UP, 164, 560);
	}

	@Test
	public void arcadeScoreAndComboPopupsStandAtThePoppedBubblesInPixels() {
		start();
		play(1, 1);
		shootAtLeftOfTheLowestRow(7);
		for (int i = 0; i < 100 && bs.logic.bubbleScore.isEmpty(); i++) frames(1);
		assertFalse(bs.logic.bubbleScore.isEmpty());
		for (Object score : bs.logic.bubbleScore) {
			// A y above 500 puts each popup up among the bubble rows, measured in stage pixels.
			assertTrue(((Score) score).position.y > 500);
		}
		settle();
		shootAtLeftOfTheLowestRow(6);
		for (int i = 0; i < 100 && bs.logic.comboEffect.isEmpty(); i++) frames(1);
		assertTrue(((Combo) bs.logic.comboEffect.get(0)).position.y > 500);
	}
}
