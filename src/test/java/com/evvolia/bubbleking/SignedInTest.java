/*
 * Signs in to Play Games and clears stages, reading the calls logged under the Games tag. A first
 * puzzle clear submits the score and unlocks an achievement, and a second clear with no shot logs
 * nothing. Arcade stage one unlocks its own achievement even when the puzzle stage is already 7.
 */
package com.evvolia.bubbleking;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SignedInTest extends GameRun {
	void signIn() {
		GameActivity.googleSignIn();
		frames(1);
	}

	void clearStage() {
		for (int i = 0; i < 300 && bs.logic.gameState != GameLogic.PLAYING; i++) frames(1);
		// debug_clear ends the stage as cleared; the 100 frames let the clear, the submit and the
		// saves run.
		bs.logic.debug_clear();
		frames(100);
	}

	@Test
	public void aClearSubmitsOnlyAHigherScoreAndUnlocksTheStageAchievement() {
		start();
		signIn();
		play(0, 1);
		load(2);
		fire(242, 700);
		clearStage();
		String board = activity.getString(R.string.leaderboard_puzzle);
		assertEquals("[submitScore " + board + " 1300, unlock "
				+ activity.getString(R.string.achievement_Puzzle_Clear_1stage) + "]", log("Games").toString());
		// The next stage is cleared without a shot, and the log must stay at its two entries.
		clearStage();
		assertEquals(2, log("Games").size());
	}

	@Test
	public void clearingArcadeStageOneUnlocksTheArcadeAchievementWhateverThePuzzleStage() {
		start();
		bs.m_stage = 7;
		bs.SaveData();
		signIn();
		play(1, 1);
		load(7);
		fire(164, 560);
		clearStage();
		assertEquals("unlock " + activity.getString(R.string.achievement_Arcade_Clear_1stage), log("Games").get(1));
	}
}
