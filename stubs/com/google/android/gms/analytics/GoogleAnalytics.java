// Stand-in for Google Play services analytics (no network): makes trackers that log their hits.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics(context.getApplicationContext());
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	/** The tracker is named after its XML settings resource. */
	public Tracker newTracker(int configResId) {
		String name = context.getResources().getResourceEntryName(configResId);
		return new Tracker(name);
	}
}
