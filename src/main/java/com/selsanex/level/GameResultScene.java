/*
 * Builds the end-of-level overlay and records the result. onLevelFinished updates the per-world
 * score string in the levels preferences and adds the run's figures to running totals in the
 * play_games preferences. When the Play Games client is connected, it also submits those totals to
 * leaderboards and increments achievements. It then creates the title, subtitle and buttons. The
 * finished flag it sets must be true before the menu button changes scene, so an overlay that has
 * only been constructed does nothing on that button.
 */
package com.selsanex.level;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.jungleworld.jungleadventurehd.R;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;
import com.selsanex.level2.LevelScene;

public class GameResultScene extends b.a.c.b.b_2 {
	private b.a.c.e.f scoreButton;
	private String highScore = "0";
	private boolean finished = false;

	/**
	 * Taken from GameAssets at construction, and onLevelFinished skips every Play Games call when
	 * it is null.
	 */
	GoogleApiClient apiClient;
	private float centerX;
	private Activity activity;

	/**
	 * Reads the client and activity from the GameAssets singleton, which must already hold them
	 * when the overlay is built; the super call gets designWidth for both size arguments.
	 */
	public GameResultScene(b.a.f.e.e vbom) {
		super(0.0f, 0.0f, GameAssets.getInstance().designWidth, GameAssets
				.getInstance().designWidth, vbom);
		a(b.a.h.a.c.a_2.i);
		this.apiClient = GameAssets.getInstance().googleApiClient;

		this.activity = GameAssets.getInstance().activity;

		float width = GameAssets.getInstance().designWidth;
		float height = GameAssets.getInstance().designHeight;
		// Half the design width, used to anchor the buttons and text horizontally.
		this.centerX = width / 2;
		b.a.c.b.b_2 background = new b.a.c.b.b_2(J() / 2,
				L() / 2, width, height, vbom);
		background.a(b.a.h.a.c.a_2.b_4);
		background.k(0.50f);

		c(background);
		k(0.0f);
	}

	/**
	 * Each button is an anonymous subclass whose a override calls super and then acts on the
	 * event: an event with f() true plays the click sound if one is loaded and sets armed, and
	 * only an event with g() true after that runs the action. Every override returns true.
	 */
	private void addButtons(final GameAssets game, final LevelScene level,
			final int levelIndex) {

		b.a.f.e.e vbom = game.vbom;

		// Created but never attached to the scene
		b.a.c.e.c_2 playAgainButton = new b.a.c.e.c_2(
				this.centerX - 200.0f, -20.0f, game.restartButton, vbom) {
			boolean armed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (GameAssets.getInstance().clickSound != null) {
						GameAssets.getInstance().clickSound.d();
					}
					this.armed = true;
				} else {
					if (event.g() && this.armed) {
						if (GameResultScene.this.finished) {
							game.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
							game.camera.a((b.a.c.b_2) null);
							game.camera.a(600.0f, 352.0f);

							level.disposeLevel();
							GameAssets.getInstance().paused = false;
							SceneManager.getInstance().restartLevel(
									game.engine, levelIndex);
						}
					}
				}
				return true;
			}
		};
		b.a.c.e.c_2 menuButton = new b.a.c.e.c_2(this.centerX, -20.0f,
				game.selectLevelButton, vbom) {
			// armed is never cleared, so once it is set, each later event with g() true repeats
			// the action.
			boolean armed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (GameAssets.getInstance().clickSound != null) {
						GameAssets.getInstance().clickSound.d();
					}
					this.armed = true;
				} else {
					if (event.g() && this.armed) {
						// The scene changes only after onLevelFinished has set finished.
						if (GameResultScene.this.finished) {
							game.camera.a((b.a.b.a.a.a_2) null);
							game.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
							game.camera.a((b.a.c.b_2) null);
							game.camera.a(600.0f, 240.0f);
							// Integer division gives the 0-based world: levelIndex 21 to 40 all
							// map to world 1.
							GameAssets.getInstance().currentWorld = (levelIndex - 1) / 20;
							// Shared resources are released and the level is disposed before
							// showLoading switches away.
							GameAssets.getInstance().releaseResources();

							level.disposeLevel();
							GameAssets.getInstance().paused = false;
							SceneManager.getInstance().showLoading(
									game.engine);

						}
					}
				}
				return true;
			}
		};

		// Created but never attached to the scene
		b.a.c.e.c_2 nextLevelButton = new b.a.c.e.c_2(this.centerX + 200.0f,
				-20.0f, game.arrow150, vbom) {
			boolean armed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (GameAssets.getInstance().clickSound != null) {
						GameAssets.getInstance().clickSound.d();
					}
					this.armed = true;
				} else {

					if (event.g() && this.armed) {
						if (GameResultScene.this.finished) {
							game.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
							game.camera.a((b.a.c.b_2) null);
							game.camera.a(600.0f, 352.0f);

							GameAssets.getInstance().releaseResources();
							level.disposeLevel();
							GameAssets.getInstance().paused = false;
							// Passes the next global level number, which is levelIndex + 1.
							SceneManager.getInstance().switchScene(
									game.engine, levelIndex + 1);
						}
					}
				}
				return true;
			}
		};

		// The two Play Games buttons sit 60 units either side of the centre.
		float centerOfButton1 = this.centerX - 60;
		float centerOfButton2 = this.centerX + 60;
		if (GameAssets.getInstance().googlePlayDisabled) {
			// When googlePlayDisabled is true, both are moved off-screen to x = -1000 rather than
			// removed.
			centerOfButton1 = -1000;
			centerOfButton2 = -1000;
		}
		b.a.c.e.c_2 achievmentsButton = new b.a.c.e.c_2(centerOfButton1,
				520.0f, game.achievementsButton, vbom) {
			boolean armed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (GameAssets.getInstance().clickSound != null) {
						GameAssets.getInstance().clickSound.d();
					}
					this.armed = true;
				} else {

					if (event.g() && this.armed) {
						// When connected, the achievements screen opens with request code 1234567;
						// otherwise the event only calls connect, and the screen opens on a later
						// event once the client is connected.
						if (GameAssets.getInstance().googleApiClient
								.isConnected()) {

							GameAssets.getInstance().activity
									.startActivityForResult(
											Games.Achievements
													.getAchievementsIntent(GameResultScene.this.apiClient),
											1234567);
						} else {
							GameAssets.getInstance().googleApiClient.connect();
						}
					}
				}
				return true;
			}
		};

		b.a.c.e.c_2 leaderboardButton = new b.a.c.e.c_2(centerOfButton2,
				520.0f, game.leaderboardsButton, vbom) {
			boolean armed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (GameAssets.getInstance().clickSound != null) {
						GameAssets.getInstance().clickSound.d();
					}
					this.armed = true;
				} else {

					if (event.g() && this.armed) {
						// Uses the same rule as the achievements button, opening all leaderboards
						// with request code 123456.
						if (GameAssets.getInstance().googleApiClient
								.isConnected()) {
							GameAssets.getInstance().activity
									.startActivityForResult(
											Games.Leaderboards
													.getAllLeaderboardsIntent(GameAssets
															.getInstance().googleApiClient),
											123456);
						} else {
							GameAssets.getInstance().googleApiClient.connect();
						}
					}

				}

				return true;
			}
		};

		c(menuButton);
		achievmentsButton.i(0.60f);
		leaderboardButton.i(0.60f);
		c(achievmentsButton);
		c(leaderboardButton);
		level.a(menuButton);

		level.a(achievmentsButton);
		level.a(leaderboardButton);
	}

	/**
	 * levelIndex is 1-based and global, with 20 levels to a world: the world is (levelIndex - 1) /
	 * 20 and the slot inside it is (levelIndex - 1) % 20, so level 23 is world 1, slot 2. The
	 * counts are this run's figures, and maxScore sets the star thresholds.
	 */
	public void onLevelFinished(final LevelScene level, b.a.b.a.b_2 camera,
			final int levelIndex, int score, int maxScore, int collectedCoins,
			int killedEnemies, int destroyedBlocks, int hiddenBlocks) {
		this.finished = true;

		GameAssets.getInstance().levelOver = true;
		// Reset so that a first completion leaves it at 0.
		this.highScore = "0";

		SharedPreferences pref = GameAssets.getInstance().activity
				.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// The key points<world> holds that world's entries joined by semicolons; a missing key
		// gives an empty string.
		String levelsInWorldScore = pref.getString("points"
				+ ((levelIndex - 1) / 20), "");

		// An empty string splits into one empty element, which is why later checks test levels[0]
		// for empty.
		String[] levels = levelsInWorldScore.split(";");

		SharedPreferences playGamesPrefs = GameAssets.getInstance().activity
				.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = playGamesPrefs.edit();

		// Each running total adds this run to the stored value, which starts at 0.
		int totalScoreGP = playGamesPrefs.getInt("totalScoreGP", 0) + score;
		int enemiesKilledGP = playGamesPrefs.getInt("enemiesKilledGP", 0)
				+ killedEnemies;
		int blocksDestroyedGP = playGamesPrefs.getInt("blocksDestroyedGP", 0)
				+ destroyedBlocks;
		int hiddenBlocksGP = playGamesPrefs.getInt("hiddenBlocksGP", 0)
				+ hiddenBlocks;

		// Sum number of finished levels
		int levelsFinishedGP = 0;
		// Counts stored entries across worlds 0 to 3; for example '500,2;300,1;' splits into 2
		// entries because split drops trailing empty strings.
		for (int i = 0; i < 4; i++) {
			String levelsInWorldScoreCount = pref.getString("points" + i, "");
			if (!levelsInWorldScoreCount.equals("")) {
				String[] levelsCount = levelsInWorldScoreCount.split(";");
				levelsFinishedGP += levelsCount.length;
			}
		}

		// This level's entry is saved below; a first completion already counts here.
		if (levels.length < ((levelIndex - 1) % 20) + 1 || levels[0].equals("")) {
			levelsFinishedGP++;
		}

		Log.e("aa", "" + levelsFinishedGP);

		editor.putInt("levelsFinishedGP", levelsFinishedGP);
		editor.putInt("totalScoreGP", totalScoreGP);
		// Unlike the other totals, this key stores only this run's coins, and the coin leaderboard
		// below gets the same value.
		editor.putInt("coinsCollectedGP", collectedCoins);
		editor.putInt("enemiesKilledGP", enemiesKilledGP);
		editor.putInt("blocksDestroyedGP", blocksDestroyedGP);
		editor.putInt("hiddenBlocksGP", hiddenBlocksGP);

		// commit writes synchronously on the calling thread.
		editor.commit();

		// Each group below checks isConnected again, so a disconnect partway through skips the
		// remaining groups.
		if (this.apiClient != null) {
			if (this.apiClient.isConnected()) {
				String levelsFinished = this.activity
						.getString(R.string.leaderboard_finished_levels);
				String totalScore = this.activity
						.getString(R.string.leaderboard_total_score);
				String collectedCoinsBoard = this.activity
						.getString(R.string.leaderboard_collected_coins);
				String destroyedBlocksBoard = this.activity
						.getString(R.string.leaderboard_destroyed_blocks);
				String killedEnemiesBoard = this.activity
						.getString(R.string.leaderboard_killed_enemies);
				String hiddenBlocksBoard = this.activity
						.getString(R.string.leaderboard_hidden_blocks_found);

				// Submits the cumulative totals computed above; coins are the one exception and
				// send this run's count.
				Games.Leaderboards.submitScore(this.apiClient, totalScore,
						totalScoreGP);
				Games.Leaderboards.submitScore(this.apiClient, collectedCoinsBoard,
						collectedCoins);
				Games.Leaderboards.submitScore(this.apiClient, destroyedBlocksBoard,
						blocksDestroyedGP);
				Games.Leaderboards.submitScore(this.apiClient, killedEnemiesBoard,
						enemiesKilledGP);
				Games.Leaderboards.submitScore(this.apiClient, levelsFinished,
						levelsFinishedGP);
				Games.Leaderboards.submitScore(this.apiClient, hiddenBlocksBoard,
						hiddenBlocksGP);
			}

			if (this.apiClient.isConnected()) {
				String achievment100coins = this.activity
						.getString(R.string.achievement_100_coins_collected);
				String achievment1000coins = this.activity
						.getString(R.string.achievement_1000_coins_collected);
				String achievment10000coins = this.activity
						.getString(R.string.achievement_10000_coins_collected);

				// Every coin tier receives the same increment, and an increment of 0 is never
				// sent.
				if (collectedCoins > 0) {
					Games.Achievements
							.increment(this.apiClient, achievment100coins,
									collectedCoins);
					Games.Achievements
							.increment(this.apiClient, achievment1000coins,
									collectedCoins);
					Games.Achievements
							.increment(this.apiClient, achievment10000coins,
									collectedCoins);
				}
			}

			if (this.apiClient.isConnected()) {
				String achievment10enemies = this.activity
						.getString(R.string.achievement_10_enemies_killed);
				String achievment100enemies = this.activity
						.getString(R.string.achievement_100_enemies_killed);
				String achievment1000enemies = this.activity
						.getString(R.string.achievement_1000_enemies_killed);
				String achievment5000enemies = this.activity
						.getString(R.string.achievement_5000_enemies_killed);

				if (killedEnemies > 0) {
					Games.Achievements.increment(this.apiClient,
							achievment10enemies, killedEnemies);
					Games.Achievements.increment(this.apiClient,
							achievment100enemies, killedEnemies);
					Games.Achievements.increment(this.apiClient,
							achievment1000enemies, killedEnemies);
					Games.Achievements.increment(this.apiClient,
							achievment5000enemies, killedEnemies);
				}
			}

			if (this.apiClient.isConnected()) {
				String achievment5hiddenblocks = this.activity
						.getString(R.string.achievement_5_hidden_blocks_found);
				String achievment10hiddenblocks = this.activity
						.getString(R.string.achievement_10_hidden_blocks_found);
				String achievment25hiddenblocks = this.activity
						.getString(R.string.achievement_25_hidden_blocks_found);
				String achievment50hiddenblocks = this.activity
						.getString(R.string.achievement_50_hidden_blocks_found);
				String achievment100hiddenblocks = this.activity
						.getString(R.string.achievement_100_hidden_blocks_found);

				if (hiddenBlocks > 0) {
					Games.Achievements.increment(this.apiClient,
							achievment5hiddenblocks, hiddenBlocks);
					Games.Achievements.increment(this.apiClient,
							achievment10hiddenblocks, hiddenBlocks);
					Games.Achievements.increment(this.apiClient,
							achievment25hiddenblocks, hiddenBlocks);
					Games.Achievements.increment(this.apiClient,
							achievment50hiddenblocks, hiddenBlocks);
					Games.Achievements.increment(this.apiClient,
							achievment100hiddenblocks, hiddenBlocks);
				}
			}
		}

		// Each world stores "score,stars;" per level, 20 levels per world
		int actualLevelIndex = ((levelIndex - 1) % 20) + 1;
		// An entry exists when the split array reaches this level's slot and the stored string was
		// not empty; slot 3 needs a length of at least 3.
		if ((levels.length >= actualLevelIndex) && !levels[0].equals("")) {
			// The first field of the entry is the saved score, kept in highScore.
			this.highScore = levels[(levelIndex - 1) % 20].split(",")[0];
			// A non-numeric stored score throws NumberFormatException out of this method.
			int prevScore = Integer.valueOf(this.highScore);
			// Only a higher score rewrites the entry; an equal or lower score keeps the saved
			// score and stars, and the string is saved back unchanged.
			if (score > prevScore) {
				String newStars = "1";
				// Example with maxScore 1000: 600 or more gives 2 stars, 800 or more gives 3.
				if (score >= maxScore * 6.0f / 10.0f) {
					newStars = "2";
					if (score >= maxScore * 8.0f / 10.0f) {
						newStars = "3";
					}
				}
				levels[(levelIndex - 1) % 20] = score + "," + newStars;
				levelsInWorldScore = "";
				// Rebuilds the string with a trailing separator after every entry, matching the
				// format of the append below.
				for (String s : levels) {
					levelsInWorldScore += s + ";";
				}
			}
		} else {
			String newStars = "1";
			if (score >= maxScore * 6.0f / 10.0f) {
				newStars = "2";
				// A first completion needs 80% for 3 stars, as an improvement does.
				if (score >= maxScore * 8.0f / 10.0f) {
					newStars = "3";
				}
			}
			// Appends at the end, so the new entry lands in this level's slot only when every
			// earlier level of the world already has an entry.
			levelsInWorldScore += score + "," + newStars + ";";
		}
		// The world's key is written even when nothing changed.
		pref.edit()
				.putString("points" + ((levelIndex - 1) / 20),
						levelsInWorldScore).commit();

		// The title and subtitle text come from string resources and are centred on centerX.
		b.a.c.f.b_2 title = new b.a.c.f.b_2(
				this.centerX,
				400.0f,
				GameAssets.getInstance().largeFont,
				GameAssets.getInstance().activity
						.getString(R.string.game_finished_title), new b.a.c.f.c_2(
						b.a.h.a.a.a_2.CENTER), GameAssets.getInstance().vbom);
		title.i(0.75f);
		c(title);

		b.a.c.f.b_2 subtitle = new b.a.c.f.b_2(
				this.centerX,
				220.0f,
				GameAssets.getInstance().largeFont,
				GameAssets.getInstance().activity
						.getString(R.string.game_finished),
						new b.a.c.f.c_2(b.a.h.a.a.a_2.CENTER),
						GameAssets.getInstance().vbom);
		subtitle.i(0.6f);
		c(subtitle);

		// The buttons are created after finished is set and the results are stored.
		this.addButtons(GameAssets.getInstance(), level, levelIndex);
		camera.a((b.a.b.a.a.a_2) null);
		camera.a((b.a.c.b_2) null);
		Log.e("a", camera.n() + "  " + camera.o());

		// Positions the overlay relative to the camera centre, offset 80 units on the second axis.
		b(camera.n(), camera.o() + 80.0f);
		level.c(this);
	}
}
