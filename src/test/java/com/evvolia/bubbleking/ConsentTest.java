/*
 * Checks that a device on a Korean network gets two consent dialogs at start and that confirming
 * both saves both agreements. It also checks that a second start adds no dialog.
 */
package com.evvolia.bubbleking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ConsentTest extends GameRun {
	@Test
	public void koreanNetworkAsksBothConsentsOnceAndConfirmingSavesThem() {
		// The country is set before start() so the activity sees it while it starts.
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(tm).setNetworkCountryIso("kr");
		start();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		for (Object dialog : ShadowDialog.getShownDialogs()) {
			((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		frames(1);
		assertTrue(AgreedUseInfo.checkAgreed(activity));
		assertTrue(AgreedPersonInfo.checkAgreed(activity));

		// Robolectric keeps its shown-dialog list for the whole test, so a count still at 2 after
		// this restart means no new dialog was shown.
		start();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}
}
