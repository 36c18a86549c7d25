/*
 * Checks a fresh start: the atlases load, the game screen is built, the launch count goes 1 then 2
 * across starts, and the banner shows at the top.
 */
package com.evvolia.bubbleking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;

public class StartTest extends GameRun {
	@Test
	public void startLoadsAssetsShowsMenuCountsLaunchesAndPutsBannerOnTop() throws Exception {
		start();
		assertNotNull(Assets.atlas3.findRegion("titlename"));
		assertNotNull(bs.gameScreen);
		// The first byte of the save file counts launches: 1 here, 2 after the restart below.
		assertEquals(1, activity.openFileInput(GameActivity.SAVE_FILE_NAME).read());
		assertEquals(View.VISIBLE, bannerAd().getVisibility());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerAd().getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);

		start();
		assertEquals(2, activity.openFileInput(GameActivity.SAVE_FILE_NAME).read());
	}
}
