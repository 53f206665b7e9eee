/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: a plain request with
 * only the members that the app calls. There is no ad network here, so it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			// Ignores the device id; the real builder records it.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
