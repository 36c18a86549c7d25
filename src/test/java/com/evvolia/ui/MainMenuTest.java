/*
 * Drives the main menu by tapping its buttons by index, covering the sound switch and its save,
 * and the exit popup with the half ad. It also covers the side panel's sign-in and sign-out, and
 * the achievements and leaderboards buttons that need sign-in. Last come a shop purchase and the
 * share, Facebook, rate and store links.
 */
package com.evvolia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.evvolia.bubbleking.GameActivity;
import com.evvolia.bubbleking.GameRun;

import org.junit.Test;

public class MainMenuTest extends GameRun {
	MainScreen menu() {
		return bs.mainScreen;
	}

	@Test
	public void soundSwitchIsSavedAndLoadedAtTheNextStart() throws Exception {
		start();
		tap(menu().mainButton[6]);
		assertEquals(1, bs.m_sound);
		assertEquals("1", savedLines("data.txt")[5]);
		assertTrue(menu().mainButton[7].visible);

		// After the restart the saved 1 is loaded, so button 6 stays hidden.
		start();
		assertEquals(1, bs.m_sound);
		assertFalse(menu().mainButton[6].visible);
		tap(menu().mainButton[7]);
		assertEquals(0, bs.m_sound);
		assertEquals("0", savedLines("data.txt")[5]);
	}

	@Test
	public void exitPopupOpensWithTheHalfAdAndNoOrBackCloseIt() {
		start();
		// Exit button 5 opens the popup, shows the half ad and makes the menu buttons untouchable
		// until NO closes the popup.
		tap(menu().mainButton[5]);
		assertTrue(menu().yesButton.visible);
		assertEquals(View.VISIBLE, halfAd().getVisibility());
		assertFalse(menu().mainButton[0].touchable);
		tap(menu().noButton);
		assertFalse(menu().popupImg.visible);
		assertEquals(View.GONE, halfAd().getVisibility());
		assertTrue(menu().mainButton[0].touchable);

		// BACK toggles the popup: the first press opens it, the second closes it.
		back();
		assertTrue(menu().yesButton.visible);
		back();
		assertFalse(menu().yesButton.visible);
	}

	@Test
	public void sidePanelOffersSignInOrOutAndBackClosesItFirst() {
		start();
		// Button 13 toggles the side panel; signed out, it shows sign-in button 17 and hides
		// sign-out button 16.
		tap(menu().mainButton[13]);
		assertTrue(menu().sideImg.visible);
		assertTrue(menu().mainButton[17].visible);
		assertFalse(menu().mainButton[16].visible);
		tap(menu().mainButton[17]);
		frames(1);
		assertTrue(GameActivity.g_bGoogleSignIn);
		tap(menu().mainButton[13]);
		assertFalse(menu().sideImg.visible);

		tap(menu().mainButton[13]);
		assertTrue(menu().mainButton[16].visible);
		// With the panel open, BACK closes the panel without opening the exit popup.
		back();
		assertFalse(menu().sideImg.visible);
		assertFalse(menu().yesButton.visible);
	}

	@Test
	public void playGamesScreensNeedSignInAndSignOutEndsIt() {
		start();
		// Signed out, achievements button 2 shows a prompt with button 18 instead of starting an
		// intent; button 18 closes it.
		tap(menu().mainButton[2]);
		assertTrue(menu().mainButton[18].visible);
		assertNull(nextIntent());
		tap(menu().mainButton[18]);
		assertFalse(menu().popupImg.visible);

		// Leaderboards button 3 shows its own prompt, where button 19 signs in.
		tap(menu().mainButton[3]);
		tap(menu().mainButton[19]);
		frames(1);
		assertTrue(GameActivity.g_bGoogleSignIn);
		tap(menu().mainButton[2]);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", nextIntent().getAction());
		tap(menu().mainButton[3]);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", nextIntent().getAction());

		// Sign-out from the side panel clears the flag, disconnects the client and shows sign-in
		// button 17 again.
		tap(menu().mainButton[13]);
		tap(menu().mainButton[16]);
		assertFalse(GameActivity.g_bGoogleSignIn);
		assertFalse(activity.getApiClient().isConnected());
		assertTrue(menu().mainButton[17].visible);
	}

	@Test
	public void theShopChargesTheItemThePriceItChecks() {
		start();
		bs.setScreen(bs.shopScreen);
		// With 80 coins, item 7 and confirm button 1 take 75 coins and leave m_bomb3 at 6.
		bs.m_coin = 80;
		tap(bs.shopScreen.shopButton[7]);
		tap(bs.shopScreen.msgButton[1]);
		assertEquals(5, bs.m_coin);
		assertEquals(6, bs.m_bomb3);
	}

	@Test
	public void linksStartTheirIntents() {
		start();
		// Button 9 shares through a chooser whose wrapped send intent carries the store link.
		tap(menu().mainButton[9]);
		Intent share = nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.evvolia.bubbleking"));
		tap(menu().mainButton[10]);
		assertEquals("https://www.facebook.com/examplegamespage", nextIntent().getDataString());
		tap(menu().mainButton[12]);
		assertEquals("market://details?id=com.evvolia.bubbleking", nextIntent().getDataString());
		tap(menu().newButton);
		assertEquals("market://details?id=com.evvolia.bs_king2", nextIntent().getDataString());
		tap(menu().newGameButton);
		assertEquals(callShop.HOMEPAGE, nextIntent().getDataString());
		// Only the first visible animated more-games button is tapped; it opens the publisher
		// search.
		for (ImageButton button : menu().moreBtmAniButton) {
			if (button.visible) {
				tap(button);
				break;
			}
		}
		assertEquals("market://search?q=pub:examplegames", nextIntent().getDataString());
	}
}
