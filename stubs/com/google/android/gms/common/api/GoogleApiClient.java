/* Stand-in for Google Play services: GoogleApiClient. Not the real SDK; it never connects and shows no sign-in. */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	private GoogleApiClient() {
	}

	public void connect() {
	}

	/**
	 * Always false here; the real client reports true once connected.
	 */
	public boolean isConnected() {
		return false;
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
