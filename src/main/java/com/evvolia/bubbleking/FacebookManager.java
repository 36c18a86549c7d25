package com.evvolia.bubbleking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shares the game's store link through Facebook's share page in the browser, so no Facebook
 * session is kept and the lifecycle calls have nothing to do.
 */
public class FacebookManager {
	private final Activity mActivity;

	public FacebookManager(Activity activity, Bundle savedInstanceState) {
		mActivity = activity;
	}

	public void post() {
		String link = "https://play.google.com/store/apps/details?id=" + mActivity.getPackageName();
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link))));
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
