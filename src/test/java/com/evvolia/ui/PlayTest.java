/*
 * Plays puzzle stage one through its game screen: aiming by touch, a shot that bounces, matches
 * that pop and drop bubbles for score, and the descent to game over and retry. It also covers a
 * clear that saves progress and best scores, each bomb item, and the pause menu with the half ad.
 */
package com.evvolia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvolia.bubbleking.GameLogic;
import com.evvolia.bubbleking.GameRun;

import org.junit.Test;

public class PlayTest extends GameRun {
	/**
	 * A stage point straight above the launcher; aiming there gives an arrow angle of pi / 2.
	 */
	static final float AIM_X = 242, AIM_UP = 700;

	GameScreen game() {
		return bs.gameScreen;
	}

	@Test
	public void aimingFiringPoppingFallingCombosDescentAndGameOver() {
		start();
		play(0, 1);
		GameLogic logic = bs.logic;
		assertEquals(GameLogic.PLAYING, logic.gameState);
		// The expected angles are 0.1745 rad, which is 10 degrees, for this low right touch and
		// 2.967 rad, 170 degrees, for the low left one.
		touch(MotionEvent.ACTION_DOWN, 400, 100);
		assertEquals(0.17453292f, logic.arrow.degree, 1e-6);
		touch(MotionEvent.ACTION_MOVE, 100, 100);
		assertEquals(2.9670596f, logic.arrow.degree, 1e-6);
		touch(MotionEvent.ACTION_MOVE, AIM_X, AIM_UP);
		assertEquals(Math.PI / 2, logic.arrow.degree, 1e-6);

		load(5);
		// Fired toward (400, 300), the shot first moves right, then within 30 frames its x speed
		// turns negative.
		touch(MotionEvent.ACTION_DOWN, 400, 300);
		touch(MotionEvent.ACTION_UP, 400, 300);
		assertNotNull(logic.moveBubble);
		frames(1);
		assertTrue(logic.moveBubble.body.getLinearVelocity().x > 0);
		for (int i = 0; i < 30 && logic.moveBubble.body.getLinearVelocity().x > 0; i++) frames(1);
		assertTrue(logic.moveBubble.body.getLinearVelocity().x < 0);
		settle();
		assertNull(logic.moveBubble);
		// Stage one starts with 29 bubbles, as the retry below shows, so 30 means the shot stuck
		// without a match.
		assertEquals(30, bubblesLeft());
		assertNotNull(logic.launchBubble);

		// A near-zero speedTimer makes the field descend within two frames, giving a moveDown of
		// 0.145.
		logic.speedTimer = 0.01f;
		frames(2);
		assertEquals(0.145f, logic.moveDown, 1e-6);
		// moveDown 11 ends the game; after 80 frames the end items show, and retry item 5 restarts
		// the stage with its 29 bubbles.
		logic.moveDown = 11;
		frames(1);
		assertEquals(GameLogic.GAMEOVER, logic.gameState);
		frames(80);
		assertTrue(game().itemImage[8].visible);
		assertTrue(game().itemImage[7].visible);
		tap(game().itemImage[5]);
		assertEquals(GameLogic.START, logic.gameState);
		assertEquals(29, bubblesLeft());

		start();
		play(0, 1);
		logic = bs.logic;
		// A colour 2 shot straight up takes 12 bubbles, from 29 to 17, including cells (4,2) and
		// (1,3), for 1300 points; a colour 1 shot then takes 8 more and adds 900 + 100.
		load(2);
		fire(AIM_X, AIM_UP);
		assertNull(logic.bubbles[4][2]);
		assertNull(logic.bubbles[1][3]);
		assertEquals(17, bubblesLeft());
		assertEquals(1300, bs.m_score);
		load(1);
		fire(AIM_X, AIM_UP);
		assertEquals(9, bubblesLeft());
		assertEquals(1300 + 900 + 100, bs.m_score);

		// Empties every row but the top one, so only moveDown 14.8 can bring the game to its end.
		for (int y = 1; y < GameLogic.BUBBLE_Y; y++) {
			for (int x = 0; x < GameLogic.BUBBLE_X; x++) {
				if (logic.bubbles[x][y] != null) logic.world.destroyBody(logic.bubbles[x][y].body);
				logic.bubbles[x][y] = null;
			}
		}
		logic.moveDown = 14.8f;
		frames(80);
		assertEquals(GameLogic.GAMEOVER, logic.gameState);
		assertTrue(game().itemImage[8].visible);
		tap(game().itemImage[5]);
		assertEquals(GameLogic.START, logic.gameState);
	}

	@Test
	public void clearingSavesTheBestScoreOpensTheNextStageAndStage100RaisesTheMode() throws Exception {
		start();
		play(0, 1);
		load(2);
		fire(AIM_X, AIM_UP);
		// speedTimer is lowered before the clear; a value above 10 afterwards shows the next stage
		// starts with it set again.
		bs.logic.speedTimer = 1;
		bs.logic.debug_clear();
		frames(1);
		assertEquals(GameLogic.CLEAR, bs.logic.gameState);
		frames(100);
		assertEquals(2, bs.m_stage);
		assertTrue(bs.logic.speedTimer > 10);
		assertEquals(1300, bs.m_gamescore0[1]);
		assertEquals("2", savedLines("data.txt")[1]);
		assertEquals("1300", savedLines("score.txt")[1]);
		assertSame(bs.gameScreen, bs.getScreen());

		start();
		bs.m_stage = 100;
		bs.SaveData();
		play(0, 100);
		bs.logic.debug_clear();
		frames(100);
		assertSame(bs.modeScreen, bs.getScreen());
		assertEquals(2, bs.m_mode);
		assertEquals("2", savedLines("data.txt")[0]);
	}

	@Test
	public void eachBombChangesTheNextShotOnceAStageAndDoesItsOwnWork() throws Exception {
		start();
		play(0, 1);
		GameLogic logic = bs.logic;
		tap(game().itemImage[0]);
		assertEquals(9, logic.launchBubble.bubblenum);
		assertEquals("0", game().bomb1.getText().toString());
		assertEquals("0", savedLines("data.txt")[8]);
		tap(game().itemImage[1]);
		assertEquals(9, logic.launchBubble.bubblenum);
		assertEquals(1, bs.m_bomb2);
		fire(AIM_X, AIM_UP);
		assertNull(logic.bubbles[4][2]);
		assertNull(logic.bubbles[1][3]);
		assertEquals(17, bubblesLeft());
		// With m_bomb1 at 0, item 0 no longer changes the shot.
		tap(game().itemImage[0]);
		assertEquals(0, bs.m_bomb1);
		assertTrue(logic.launchBubble.bubblenum < 9);

		// init and the wait for PLAYING restart the stage; the item 1 shot straight up leaves
		// (4,2), removes (1,3) and takes 3 bubbles in all.
		logic.init();
		play();
		tap(game().itemImage[1]);
		fire(AIM_X, AIM_UP);
		assertNotNull(logic.bubbles[4][2]);
		assertNull(logic.bubbles[1][3]);
		assertEquals(26, bubblesLeft());

		logic.init();
		play();
		tap(game().itemImage[2]);
		// The item 2 shot fired with moveDown 3 lowers moveDown by 2.175 and leaves the count at
		// 29.
		logic.moveDown = 3;
		fire(AIM_X, AIM_UP);
		assertEquals(3 - 2.1750002f, logic.moveDown, 1e-5);
		assertEquals(29, bubblesLeft());
	}

	/**
	 * Waits up to 300 frames for PLAYING, as GameRun.play does after opening a stage.
	 */
	void play() {
		for (int i = 0; i < 300 && bs.logic.gameState != GameLogic.PLAYING; i++) frames(1);
	}

	@Test
	public void backPausesWithTheHalfAdAndMenuReturnsToTheMainMenu() {
		start();
		play(0, 1);
		GameLogic logic = bs.logic;
		// BACK pauses with resume item 6 and the half ad shown, and BACK again resumes; item 6
		// also resumes and hides the ad.
		back();
		assertEquals(GameLogic.PAUSE, logic.gameState);
		assertTrue(game().itemImage[6].visible);
		assertEquals(View.VISIBLE, halfAd().getVisibility());
		back();
		assertEquals(GameLogic.PLAYING, logic.gameState);
		assertFalse(game().itemImage[6].visible);
		back();
		tap(game().itemImage[6]);
		assertEquals(GameLogic.PLAYING, logic.gameState);
		assertEquals(View.GONE, halfAd().getVisibility());

		back();
		// Menu item 7 asks for the interstitial at once and reaches the main menu within 21
		// frames, with MAINMENU logged under Tracker and the banner back at the top.
		tap(game().itemImage[7]);
		assertEquals(1, log("InterstitialAd").size());
		frames(21);
		assertSame(bs.mainScreen, bs.getScreen());
		assertTrue(log("Tracker").get(0).contains("MAINMENU"));
		RelativeLayout.LayoutParams banner = (RelativeLayout.LayoutParams) bannerAd().getLayoutParams();
		assertEquals(RelativeLayout.TRUE, banner.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
	}
}
