/*
 * Checks that progress and best scores written by SaveData come back after a restart, and that
 * opening a puzzle block reloads m_maxstage from the save. It also checks that scores still load
 * once data.txt is emptied.
 */
package com.evvolia.bubbleking;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class ProgressTest extends GameRun {
	@Test
	public void progressAndBestScoresSurviveARestartAndTheStageListReloadsThem() throws Exception {
		start();
		bs.m_mode = 3;
		bs.m_stage = 250;
		bs.m_mode2 = 2;
		bs.m_stage2 = 120;
		bs.m_gamescore0[7] = 4200;
		bs.m_gamescore1[3] = 900;
		bs.SaveData();

		start();
		assertEquals(3, bs.m_mode);
		// The saved m_stage of 250 is read back into m_maxstage.
		assertEquals(250, bs.m_maxstage);
		assertEquals(2, bs.m_mode2);
		assertEquals(120, bs.m_stage2);
		assertEquals(4200, bs.m_gamescore0[7]);
		assertEquals(900, bs.m_gamescore1[3]);

		// m_maxstage is spoiled in memory so the next assert shows that openBlock reads it again.
		bs.m_maxstage = 1;
		openMode(0);
		openBlock(0, 2);
		assertEquals(250, bs.m_maxstage);
		// Row 49 of block 2 (both 0 based) is stage 2 * 100 + 49 + 1 = 250, the highest open
		// stage, so its text is white.
		TextView row = (TextView) activity.subStageList.getAdapter().getView(49, null, activity.subStageList)
				.findViewById(R.id.text);
		assertEquals(0xffffffff, row.getCurrentTextColor());

		// Empties data.txt; the best score lives in score.txt, so 4200 still loads.
		activity.openFileOutput("data.txt", 0).close();
		start();
		assertEquals(4200, bs.m_gamescore0[7]);
	}
}
