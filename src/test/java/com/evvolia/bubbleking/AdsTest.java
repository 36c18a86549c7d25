/*
 * Checks the banner ad's life through the game, counted from messages logged under the AdView tag.
 * The banner is built once and sits at the top of the layout on the menu. During play it moves to
 * the bottom, and it is passed each activity pause, resume and destroy.
 */
package com.evvolia.bubbleking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class AdsTest extends GameRun {
	int rule(int verb) {
		return ((RelativeLayout.LayoutParams) bannerAd().getLayoutParams()).getRules()[verb];
	}

	@Test
	public void bannerIsMadeOnceSitsAtTheBottomInPlayAndFollowsTheActivity() {
		start();
		AdView banner = bannerAd();
		assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.ALIGN_PARENT_TOP));
		play(0, 1);
		frames(1);
		assertSame(banner, bannerAd());
		assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.ALIGN_PARENT_BOTTOM));

		// Two pauses, one resume and one destroy, so the counts below expect one logged line per
		// call for the banner's id, plus a destroy for a second ad id.
		controller.pause().resume().pause().stop().destroy();
		String id = "ca-app-pub-0000000000000000/0000000002";
		assertEquals(1, count("load " + id));
		assertEquals(2, count("pause " + id));
		assertEquals(1, count("resume " + id));
		assertEquals(1, count("destroy " + id));
		assertTrue(log("AdView").contains("destroy ca-app-pub-0000000000000000/0000000003"));
	}

	int count(String message) {
		int n = 0;
		for (String m : log("AdView")) {
			if (m.equals(message)) n++;
		}
		return n;
	}
}
