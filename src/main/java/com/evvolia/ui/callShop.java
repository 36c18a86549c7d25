package com.evvolia.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open the Google Play store: a publisher's games, one game's page, and the
 * publisher's home page.
 */
public class callShop {
	static final String HOMEPAGE = "https://play.google.com/store/apps/dev?id=examplegames";

	public static Intent shopSearchGoogle(String publisher) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher));
	}

	public static Intent shopProductGoogle(String packageName) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
	}

	public static Intent shopHomepageGoogle(Activity activity) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(HOMEPAGE));
	}
}
