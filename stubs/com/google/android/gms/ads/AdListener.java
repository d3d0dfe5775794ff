/* Stand-in for Google Mobile Ads (Play services): AdListener. Not the real SDK; the stand-in ad never calls it. */
package com.google.android.gms.ads;

public class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
