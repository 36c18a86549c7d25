/*
 * Calls the activity's public hooks directly: vibration under the m_vib switch, and the store
 * links from getFree and setRate. It also covers Facebook sharing and the Facebook page link, and
 * the more-games lookup, which either opens a store page or reports which index is installed.
 */
package com.evvolia.bubbleking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Vibrator;

import org.junit.Test;

public class PublicCallsTest extends GameRun {
	@Test
	public void vibrationStoreLinksFacebookAndMoreGames() {
		start();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// m_vib 1 keeps the vibrator still and 0 lets it run, as the two asserts show.
		bs.m_vib = 1;
		bs.Vibration(100);
		assertFalse(shadowOf(vibrator).isVibrating());
		bs.m_vib = 0;
		bs.Vibration(100);
		assertEquals(100, shadowOf(vibrator).getMilliseconds());

		// getFree returns false and also starts a store intent, read back with nextIntent.
		assertFalse(bs.getFree());
		assertEquals("market://details?id=kr.paleblue.bb", nextIntent().getDataString());
		bs.setRate();
		assertEquals("market://details?id=kr.paleblue.bs", nextIntent().getDataString());

		// One frame runs after each static call before its intent is checked.
		GameActivity.facebookPost();
		frames(1);
		assertEquals("https://www.facebook.com/sharer/sharer.php?u="
				+ Uri.encode("https://play.google.com/store/apps/details?id=com.evvolia.bubbleking"),
				nextIntent().getDataString());
		GameActivity.facebookReview();
		frames(1);
		assertEquals("https://www.facebook.com/000000000000000", nextIntent().getDataString());

		assertTrue(activity.isPackageInstalled("com.evvolia.bubbleking"));
		assertFalse(activity.isPackageInstalled("kr.mforce.dart"));
		// The game at index 2 is not installed, so SendUrl opens its store page.
		GameActivity.iMoreGameIndex = 2;
		activity.SendUrl();
		assertEquals("market://details?id=kr.mforce.dart", nextIntent().getDataString());
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.mrgames.bshotgooglefree";
		shadowOf(activity.getPackageManager()).installPackage(installed);
		// Once the package is installed, checking index 1 reports 1, while checking index 3
		// reports 99.
		GameActivity.nativeCheckMoreGame(1);
		frames(1);
		assertEquals(1, GameActivity.nativeGetMoreGame());
		GameActivity.nativeCheckMoreGame(3);
		frames(1);
		assertEquals(99, GameActivity.nativeGetMoreGame());
	}
}
