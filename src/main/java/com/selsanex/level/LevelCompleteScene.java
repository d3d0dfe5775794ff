/*
 * Shows the results overlay after a level is cleared. showResults saves this level's score and
 * stars in the "levels" preferences and adds this run's counts to running totals in the
 * "play_games" preferences. When the Play Games client is connected, it also submits those totals
 * to leaderboards and achievements. It then builds the score texts, counts the shown score up with
 * a repeating handler, adds the buttons and may open a rating dialog on the UI thread. The
 * interactive flag is cleared at the start of showResults and set only by a delayed timer handler,
 * so the restart, level-select and next buttons ignore releases until then.
 */
package com.selsanex.level;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.jungleworld.jungleadventurehd.R;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;
import com.selsanex.level2.LevelScene;

public class LevelCompleteScene extends b.a.c.b.b_2{
	private float halfWidth;
	private b.a.c.e.f firstStar;
	private b.a.c.e.f secondStar;
	private b.a.c.e.f thirdStar;
	/**
	 * Best stored score for the current level, as text. It is reset to "0" on each showResults
	 * call and replaced only when the world string already has an entry for this level. The
	 * count-up handler parses it to choose between the new-high and high-score messages, so a
	 * first clear always compares against 0.
	 */
	private String highScore = "0";
	/**
	 * Checked only by the restart, level-select and next buttons; the achievements and
	 * leaderboards buttons act without it.
	 */
	private boolean interactive = false;
	GoogleApiClient apiClient;
	private Activity activity;
	public LevelCompleteScene(b.a.f.e.e vbom){
		super(0, 0, GameAssets.getInstance().designWidth, GameAssets.getInstance().designWidth, vbom);		
		a(b.a.h.a.c.a_2.i);
		apiClient = GameAssets.getInstance().googleApiClient;
		activity = GameAssets.getInstance().activity;
		float designWidth = GameAssets.getInstance().designWidth;
		float designHeight = GameAssets.getInstance().designHeight;
		// Anchor for the buttons and texts, which sit at offsets from it such as 200 or 60 units
		// to either side.
		halfWidth = designWidth/2;
		
		b.a.c.b.b_2 blackIntroRect = new b.a.c.b.b_2(J()/2, L()/2, designWidth, designHeight, vbom);
		blackIntroRect.a(b.a.h.a.c.a_2.b_4);
		blackIntroRect.k(0.5f);
		c(blackIntroRect);	
		
		k(0.0f);
		
		addStars(vbom);
		
	}
	/**
	 * Kept in fields because showResults and its count-up handler call k on them later. The
	 * constructor runs this, so the stars exist before showResults.
	 */
	private void addStars(b.a.f.e.e vbom){
		firstStar = new b.a.c.e.f(350, 250, GameAssets.getInstance().star, vbom);
		secondStar = new b.a.c.e.f(450, 250, GameAssets.getInstance().star, vbom);
		thirdStar = new b.a.c.e.f(550, 250, GameAssets.getInstance().star, vbom);
		c(firstStar);
		c(secondStar);
		c(thirdStar);
		
	}
	/**
	 * Each button sets its own pressed flag on an event where f() is true, and acts only on a
	 * later event where g() is true. Every button plays clickSound when that sound is loaded.
	 */
	@SuppressWarnings("deprecation")
	private void addButtons(final GameAssets game, final LevelScene level, final int currentLevel){
		b.a.f.e.e vbom = game.vbom; 
		
		b.a.c.e.c_2 restartButton = new b.a.c.e.c_2(halfWidth-200, -20, game.restartButton, vbom) {
			boolean pressed = false;
			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()){
					if (GameAssets.getInstance().clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed && interactive){
					game.camera.a(0, 0, 1200, 704);
					game.camera.a((b.a.c.b_2)null);
					game.camera.a(600, 352);
					
					// The level is disposed and paused cleared before restartLevel. Unlike the
					// level-select and next buttons, this one does not call releaseResources.
					level.disposeLevel();
					GameAssets.getInstance().paused = false;
					
					SceneManager.getInstance().restartLevel(game.engine, currentLevel);
				}
				return true;
			}
		};
		b.a.c.e.c_2 chooseLevelButton = new b.a.c.e.c_2(halfWidth, -20, game.selectLevelButton, vbom) {
			boolean pressed = false;
			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()){
					if (GameAssets.getInstance().clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed && interactive){
					game.camera.a((b.a.b.a.a.a_2)null);
					game.camera.a(0, 0, 1200, 704);
					game.camera.a((b.a.c.b_2)null);
					game.camera.a(600, 240);
					// Derives the world from the 1-based level with 20 levels per world: level 20
					// gives 19/20 = 0, level 21 gives 20/20 = 1.
					GameAssets.getInstance().currentWorld = (currentLevel-1)/20;
					GameAssets.getInstance().releaseResources();
					
					level.disposeLevel();
					GameAssets.getInstance().paused = false;
					
					SceneManager.getInstance().showLoading(
					game.engine);
				}
				return true;
			}
		};
		b.a.c.e.c_2 nextLevelButton = new b.a.c.e.c_2(halfWidth+200, -20, game.arrow150, vbom) {
			boolean pressed = false;
			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()){
					if (GameAssets.getInstance().clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed && interactive){
					game.camera.a(0, 0, 1200, 704);
					game.camera.a((b.a.c.b_2)null);
					game.camera.a(600, 352);
					GameAssets.getInstance().releaseResources();
					
					level.disposeLevel();
					GameAssets.getInstance().paused = false;
					
					// Goes straight to currentLevel+1 after releasing resources and disposing the
					// level.
					SceneManager.getInstance().switchScene(
					game.engine, currentLevel+1);
				}
				return true;
			}
		};	
		float achievementsButtonX = halfWidth-60;
		float highScoreButtonX = halfWidth+60;
		// With googlePlayDisabled set, both Play Games buttons are placed at x -1000, off screen.
		if (GameAssets.getInstance().googlePlayDisabled){
			achievementsButtonX = -1000;
			highScoreButtonX = -1000;
		}
		b.a.c.e.c_2 achievementsButton = new b.a.c.e.c_2(
				achievementsButtonX,
				520, game.achievementsButton, vbom) {
			boolean pressed = false;
			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (GameAssets.getInstance().clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed) {
					
					// When connected, opens the achievements screen with request code 1234567.
					// Otherwise the tap only starts a connection, and the screen opens only on a
					// later tap.
					if (GameAssets.getInstance().googleApiClient.isConnected()){
						GameAssets.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(apiClient),
								1234567);
					} else {
						GameAssets.getInstance().googleApiClient.connect();
					}
				}
				return true;
			}

		};
		b.a.c.e.c_2 highscoreButton = new b.a.c.e.c_2(
				highScoreButtonX, 520, game.leaderboardsButton, vbom) {
			boolean pressed = false;
			@Override
			public boolean a(b.a.e.b.a_2 event, float x,
					float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (GameAssets.getInstance().clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed) {

					// Same pattern as the achievements button, with request code 123456 for the
					// all-leaderboards screen.
					if (GameAssets.getInstance().googleApiClient.isConnected()){
						GameAssets.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameAssets.getInstance().googleApiClient),
								123456);
					}	else {
						GameAssets.getInstance().googleApiClient.connect();
					}
				}
				return true;
			}

		};
		
		c(restartButton);
		c(chooseLevelButton);
		c(nextLevelButton);
		achievementsButton.i(0.6f);
		highscoreButton.i(0.6f);
		c(achievementsButton);
		c(highscoreButton);
		
		level.a(restartButton);
		level.a(chooseLevelButton);
		level.a(nextLevelButton);
		level.a(achievementsButton);
		level.a(highscoreButton);	

		
	}
	/**
	 * currentLevel is 1-based across all worlds, and the other counts are for this run only. Each
	 * call adds new text entities and a new set of buttons to this scene.
	 */
	public void showResults(final LevelScene level, b.a.b.a.b_2 camera, final int currentLevel,
			final int score, final int maxScore, final int coins, final int killedEnemies,
			final int blocksDestroyed, final int hiddenBlocks){
		// Cleared first so the navigation buttons ignore releases until the 2.5f timer handler
		// below sets it. That handler first shows an ad when the show_ad_in_level_complete_scene
		// string resource equals "true".
		interactive = false;
		
		a(new b.a.b.b.b.b_2(2.5f, new b.a.b.b.b.a_2() {
			
			@Override
			public void a(b.a.b.b.b.b_2 timer) {
				if (GameAssets.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true"))
					GameAssets.getInstance().activity.showAd();
				interactive = true;
				
			}
		}));
		
		GameAssets.getInstance().levelOver = true;
		SharedPreferences preferences;
		SharedPreferences.Editor editor;
		String completePoints;
		String rows[];
		
		highScore = "0";
		final SharedPreferences levelsPrefs = GameAssets.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// An empty stored value splits into one empty string rather than an empty array, which is
		// why the checks below test rows[0].equals("").
		completePoints = levelsPrefs.getString("points"+(currentLevel-1)/20, "");
		rows = completePoints.split(";");
		
		preferences = GameAssets.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		editor = preferences.edit();
		// Running totals add this run's value to the stored one. For example, a stored
		// totalScoreGP of 5000 plus a score of 1200 gives 6200.
		int totalScore = preferences.getInt("totalScoreGP", 0)+score;
		int totalKilledEnemies = preferences.getInt("enemiesKilledGP", 0) + killedEnemies;
		int totalDestroyedBlocks = preferences.getInt("blocksDestroyedGP", 0)+blocksDestroyed;
		int totalHiddenBlocks = preferences.getInt("hiddenBlocksGP", 0) + hiddenBlocks;
		int levelsCounter = 0;
		// Counts the levels already recorded by summing the entries in the strings for worlds 0 to
		// 3, before this run's result is written.
		for (int i = 0; i < 4; i++){
			String worldPoints = levelsPrefs.getString("points"+i, "");
			if (!worldPoints.equals("")){
				levelsCounter+=worldPoints.split(";").length;
				
			}
		}
		// This level's entry is saved below; a first completion already counts here.
		if ((currentLevel-1)%20+1 > rows.length || rows[0].equals("")){
			// For example, level 23 is position 3 in world 1; if that world holds two entries, 3 >
			// 2, so the level counts as new.
			levelsCounter++;
		}
		Log.e("aa", levelsCounter+"" );
		editor.putInt("levelsFinishedGP", levelsCounter);	
		editor.putInt("totalScoreGP", totalScore);
		editor.putInt("coinsCollectedGP", coins);
		editor.putInt("enemiesKilledGP", totalKilledEnemies);
		editor.putInt("blocksDestroyedGP", totalDestroyedBlocks);
		editor.putInt("hiddenBlocksGP", totalHiddenBlocks);
		editor.commit();
		
		// Nothing is queued while disconnected. The totals stay in preferences, so the next
		// completion made while connected submits them, including this run.
		if (apiClient != null && apiClient.isConnected()){
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_total_score), totalScore);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_collected_coins), coins);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_destroyed_blocks), totalDestroyedBlocks);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_killed_enemies), totalKilledEnemies);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_finished_levels), levelsCounter);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), totalHiddenBlocks);
			
			// Each achievement tier gets the same per-run increment, and the guard skips zero
			// counts.
			if (coins > 0){
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_coins_collected), coins);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_1000_coins_collected), coins);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10000_coins_collected), coins);
			}
			if (killedEnemies > 0){
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_enemies_killed), killedEnemies);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_enemies_killed), killedEnemies); 
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_1000_enemies_killed), killedEnemies);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5000_enemies_killed), killedEnemies);
			}
			if (hiddenBlocks > 0){
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
			}
			
		}
		
		// Each world keeps its levels as "score,stars;" entries in one string
		if ((currentLevel-1)%20+1<=rows.length && !rows[0].equals("")) {
			// Reads the score field of this level's entry, so "700,3" gives 700. Only a higher
			// score rewrites the entry and rebuilds the string with a ';' after every entry.
			highScore = rows[(currentLevel-1)%20].split(",")[0];
			if (score > Integer.valueOf(highScore)) {
				String stars = "1";
				// With maxScore 1000, 600 gives two stars and 800 gives three, as on a first clear.
				if (score >= maxScore * 6.0f / 10.0f) {
					stars = "2";
					if (score >= maxScore * 8.0f / 10.0f) {
						stars = "3";
					}
				}
				rows[(currentLevel-1)%20] = score + "," + stars;
				
				completePoints = "";
				for (String s : rows){
					completePoints += s+";";
				}

			}

		} else {
			// First clear: the same 60% and 80% thresholds apply, and the new entry is appended at
			// the end of the world string, so "" becomes "score,stars;".
			String stars = "1";
			if (score >= maxScore * 6.0f / 10.0f) {
				stars = "2";
				if (score >= maxScore * 8.0f / 10.0f) {
					stars = "3";
				}
			}
			completePoints += score + "," + stars + ";";

		}

		// Written even when the best score was not beaten; in that case completePoints is still
		// the string that was read.
		GameAssets
				.getInstance()
				.activity
				.getSharedPreferences("levels", Context.MODE_PRIVATE).edit()
				.putString("points"+(currentLevel-1)/20, completePoints).commit();

		// The first star gets k(0) and the others k(1). The count-up handler calls k(0) on the
		// second and third stars once their thresholds are reached.
		firstStar.k(0);
		secondStar.k(1);
		thirdStar.k(1);
		
		b.a.c.f.b_2 levelCompleteText = new b.a.c.f.b_2(halfWidth, 400, GameAssets.getInstance().largeFont,
				GameAssets.getInstance().activity.getString(R.string.levelcomplete),
				new b.a.c.f.c_2(b.a.h.a.a.a_2.CENTER),
				GameAssets.getInstance().vbom);
		levelCompleteText.i(0.85f);
		c(levelCompleteText);
		
		final b.a.c.f.b_2 scoreText = new b.a.c.f.b_2(halfWidth-150, 260, GameAssets.getInstance().largeFont,
				"00000000000000000000",
				new b.a.c.f.c_2(b.a.h.a.a.a_2.LEFT),
				GameAssets.getInstance().vbom);
		scoreText.i(0.85f);
		scoreText.a("0");
		c(scoreText);
		
		final b.a.c.f.b_2 highScoreText = new b.a.c.f.b_2(halfWidth, 130, GameAssets.getInstance().largeFont,
				"00000000000000000000",
				new b.a.c.f.c_2(b.a.h.a.a.a_2.LEFT),
				GameAssets.getInstance().vbom);
		highScoreText.i(0.7f);
		highScoreText.a("");
		c(highScoreText);
		
		// Counts the shown score up to the final score, lighting the stars on the way
		scoreText.a(new b.a.b.b.b.b_2(0.05f,true, new b.a.b.b.b.a_2() {
			// Step size is score/40 with a floor of 1. A score of 2000 climbs by 50 and is clamped
			// on the 41st tick; a score of 30 climbs by 1.
			int newScore = Math.max(1, score/40);
			int finalScore = 0;
			@Override
			public void a(b.a.b.b.b.b_2 timer) {
				finalScore+=newScore;
				// Math.min caps the running value at score, so the overshoot on the last step
				// cannot light a star the final score did not earn.
				if (Math.min(finalScore, score) >= maxScore*6.0f / 10.0f){
					secondStar.k(0);
					
					if (Math.min(finalScore, score) >= maxScore * 8.0f / 10.0f){
						thirdStar.k(0);
					}
					
				}
				
				
				// Overshoot marks the end: the value is clamped, the high-score message is chosen
				// once and scoreText.U() is called. The score text is set after this block, so the
				// last tick still shows the clamped value.
				if (finalScore > score){
					finalScore = score;
					// The sound is played from a separate 0.5f timer, while the new-high message
					// is set at once.
					if (score > Integer.parseInt(highScore)){
						LevelCompleteScene.this.a(new b.a.b.b.b.b_2(0.5f, new b.a.b.b.b.a_2() {
							
							@Override
							public void a(b.a.b.b.b.b_2 timer) {
								if (GameAssets.getInstance().highScoreSound != null)
									GameAssets.getInstance().highScoreSound.d();
							}
						}));
						highScoreText.a(
								GameAssets.getInstance().activity.getString(R.string.newhigh));
					} else {
						highScoreText.a(
								GameAssets.getInstance().activity.getString(R.string.highscore)+" "+Integer.parseInt(highScore));
					}
					scoreText.U();
					
				}
				
				scoreText.a(
						GameAssets.getInstance().activity.getString(R.string.score)+"\t\t\t\n"+finalScore);
			}
			
		}));
		
		addButtons(GameAssets.getInstance(), level, currentLevel);
		camera.a((b.a.b.a.a.a_2) null);
		camera.a((b.a.c.b_2) null);		
		Log.e("a", camera.n()+"  "+camera.o());
		// Places the overlay relative to the camera, 80 units above its centre.
		b(camera.n(), camera.o()+80);
		level.a(firstStar);
		level.c(this);
		
		// The rating prompt appears only if not yet rated, Google Play is enabled and ratingPostponed is unset.
		// The dialog is built on the UI thread because AlertDialog needs it.
		if (!levelsPrefs.getBoolean("gameRated", false) && !GameAssets.getInstance().googlePlayDisabled && !GameAssets.getInstance().ratingPostponed){
			GameAssets.getInstance().activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(GameAssets.getInstance().activity.getString(R.string.rate));
					builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// Setting ratingPostponed suppresses the prompt for the rest of the session
							// without storing anything.
							GameAssets.getInstance().ratingPostponed = true;
						}
					});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Both OK and Never store gameRated, so the prompt does not return in
							// later sessions. OK also opens the store listing for this app's
							// package through the market scheme.
							levelsPrefs.edit().putBoolean("gameRated", true).commit();
							GameAssets.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+GameAssets.getInstance().activity.getPackageName())));
						}
					});
					builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							levelsPrefs.edit().putBoolean("gameRated", true).commit();
						}
					});
					builder.show();	
				}
			});
			
		}
		
	}
	
}
