/*
 * Walks the mode screens and the stage list. Puzzle blocks open up to m_mode and arcade blocks by
 * arcade progress, and tapping a locked block does nothing. BACK steps back to the main menu and
 * asks for one interstitial. Rows are styled open or locked, and a row clicked during the mode
 * screen's fade still starts its stage.
 */
package com.evvolia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.evvolia.bubbleking.GameRun;
import com.evvolia.bubbleking.R;

import org.junit.Test;

public class ModeScreenTest extends GameRun {
	@Test
	public void puzzleBlocksOpenUpToModeAndBackAsksForTheInterstitial() {
		start();
		// m_mode 2 opens puzzle blocks 0 and 1 only.
		bs.m_mode = 2;
		bs.SaveData();
		openMode(0);
		assertSame(bs.modeScreen, bs.getScreen());
		assertTrue(bs.modeScreen.modeButton[1].visible);
		assertFalse(bs.modeScreen.modeButton[2].visible);

		// Block 2 is locked, so tapping it keeps the mode screen and the list stays hidden.
		openBlock(0, 2);
		assertSame(bs.modeScreen, bs.getScreen());
		assertNotEquals(View.VISIBLE, activity.subStageList.getVisibility());
		openBlock(0, 1);
		assertSame(bs.stageScreen, bs.getScreen());
		// touchmode is the opened block plus one: block 1 gives 2, as block 0 gives touchmode2 1
		// below.
		assertEquals(2, bs.touchmode);
		assertEquals(View.VISIBLE, activity.subStageList.getVisibility());

		back();
		assertSame(bs.modeScreen, bs.getScreen());
		// The second BACK goes to the main menu after a transition that 21 frames cover, logging
		// one interstitial request.
		back();
		frames(21);
		assertSame(bs.mainScreen, bs.getScreen());
		assertEquals(1, log("InterstitialAd").size());
	}

	@Test
	public void arcadeBlocksOpenUpToMode2AndBackAsksForTheInterstitial() {
		start();
		openMode(1);
		assertSame(bs.modeScreen2, bs.getScreen());
		// Arcade sets m_gamemode to 1, and with fresh progress only block 0 is open.
		assertEquals(1, bs.m_gamemode);
		assertTrue(bs.modeScreen2.modeButton[0].visible);
		assertFalse(bs.modeScreen2.modeButton[1].visible);

		openBlock(1, 1);
		assertSame(bs.modeScreen2, bs.getScreen());
		openBlock(1, 0);
		assertSame(bs.stageScreen2, bs.getScreen());
		assertEquals(1, bs.touchmode2);

		back();
		assertSame(bs.modeScreen2, bs.getScreen());
		// BACK from stageScreen2 sends handler message 4, which hides the list.
		assertEquals(View.GONE, activity.subStageList.getVisibility());
		back();
		frames(21);
		assertSame(bs.mainScreen, bs.getScreen());
		assertEquals(1, log("InterstitialAd").size());
	}

	TextView row(int position) {
		return (TextView) activity.subStageList.getAdapter().getView(position, null, activity.subStageList)
				.findViewById(R.id.text);
	}

	@Test
	public void stageListStylesOpenAndLockedRowsAndStartsOpenOnes() {
		start();
		bs.m_mode = 2;
		// In block 1, row r is stage 100 + r + 1, so m_stage 103 makes row 2 the last open row and
		// row 3 the first locked one.
		bs.m_stage = 103;
		bs.SaveData();
		openMode(0);
		openBlock(0, 1);
		assertEquals(100, activity.subStageList.getAdapter().getCount());
		TextView open = row(2);
		assertEquals("STAGE 3", open.getText().toString());
		assertEquals(0xffffffff, open.getCurrentTextColor());
		// Open rows are white on drawable stage1, locked rows black on stage0.
		assertEquals(R.drawable.stage1, shadowOf(open.getBackground()).getCreatedFromResId());
		TextView locked = row(3);
		assertEquals(0xff000000, locked.getCurrentTextColor());
		assertEquals(R.drawable.stage0, shadowOf(locked.getBackground()).getCreatedFromResId());

		// Clicking a locked row keeps the stage screen, and BACK then hides the list.
		clickRow(3);
		frames(40);
		assertSame(bs.stageScreen, bs.getScreen());
		back();
		assertEquals(View.GONE, activity.subStageList.getVisibility());
		assertSame(bs.modeScreen, bs.getScreen());

		openBlock(0, 1);
		clickRow(2);
		frames(40);
		assertSame(bs.gameScreen, bs.getScreen());
		assertEquals(103, bs.m_stage);
	}

	@Test
	public void aRowClickedWhileTheModeScreenFadesStartsItsStage() {
		start();
		bs.m_mode = 2;
		bs.m_stage = 150;
		bs.SaveData();
		// The tap at top 173 is block index 1 in openBlock's layout, so row 5 and row 4 are stages
		// 106 and 105, both open with m_stage 150.
		for (int row = 5; row >= 4; row--) {
			openMode(0);
			// Block 2, tapped as openBlock does, but the row is clicked before the fade ends.
			tap(246, 800 - 173 - 40);
			frames(3);
			clickRow(row);
			frames(70);
			assertSame(bs.gameScreen, bs.getScreen());
			assertEquals(101 + row, bs.m_stage);
			// BACK pauses and item 7 returns to the main menu within 21 frames, so the next pass
			// starts from the menu.
			back();
			tap(bs.gameScreen.itemImage[7]);
			frames(21);
		}
	}
}
