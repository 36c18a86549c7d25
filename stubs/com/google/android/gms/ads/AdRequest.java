// Stand-in for Google Play services ads (no network): a request; the test devices it names only
// matter to the real ad server.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
