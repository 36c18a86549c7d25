// Stand-in for Google Play services ads (no network): ad sizes in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
	/** Full width; 32, 50 or 90 dp high as the screen is up to 400, up to 720 or more dp high. */
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getHeightInPixels(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int dp = height;
		if (height == -2) {
			float screenDp = dm.heightPixels / dm.density;
			dp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
		}
		return Math.round(dp * dm.density);
	}

	int getWidthInPixels(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return width == -1 ? dm.widthPixels : Math.round(width * dm.density);
	}
}
