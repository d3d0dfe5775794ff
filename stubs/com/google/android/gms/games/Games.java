/* Stand-in for Google Play Games services: Games.Achievements and Games.Leaderboards. Not the real SDK;
   it records nothing and unlocks nothing, and the intents it returns name no screen. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	private Games() {
	}

	public static final class Achievements {
		private Achievements() {
		}

		public static void unlock(GoogleApiClient client, String achievementId) {
		}

		public static void increment(GoogleApiClient client, String achievementId, int steps) {
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent();
		}
	}

	public static final class Leaderboards {
		private Leaderboards() {
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent();
		}
	}
}
