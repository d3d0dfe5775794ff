/*
 * Builds a pause overlay for a running level: a background sized to game.designWidth by
 * designHeight, a title and six buttons, each with its own touch handler. Resume disposes this
 * scene, calls p() on the LevelScene it paused and calls f() on music and, in a boss fight, on the
 * current sound. Restart and select level dispose both the level and this scene, clear game.paused
 * and hand control to SceneManager. Achievements and leaderboards open Google Play Games screens,
 * and store opens a StoreScene over this one. The handlers read the constructor's fields when
 * touched.
 */
package com.selsanex.level2;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.jungleworld.jungleadventurehd.R;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;

class PauseScene extends b.a.c.c.e {
	private b.a.b.a.a_2 camera;
	private GameAssets game;
	private b.a.f.e.e vbom;
	/**
	 * Numbered from 1; passed unchanged to restartLevel and reduced to a world index for the
	 * select-level and store buttons.
	 */
	private int levelNumber;
	private LevelScene level;
	private b.a.b.a_2 engine;
	private b.a.a.b.a_2 music;

	public PauseScene(b.a.b.a.a_2 camera, GameAssets game, b.a.f.e.e vbom, LevelScene level, b.a.b.a_2 engine, int levelNumber, b.a.a.b.a_2 music) {
		this.camera = camera;
		this.game = game;
		this.vbom = vbom;
		this.level = level;
		this.engine = engine;
		this.levelNumber = levelNumber;
		// build() runs before music is assigned, so nothing done during build may use it; the
		// button handlers read the field later, on touch.
		build();
		this.music = music;
	}

	/**
	 * Called once, from the constructor; it first asks the activity to load a rewarded video ad,
	 * then builds screenLayer and its buttons.
	 */
	public void build() {
		GameAssets.getInstance().activity.loadRewardedVideoAd();
		a(false);
		// add a background
		b.a.c.a_2 screenLayer = new b.a.c.a_2();

		screenLayer.b(camera.n(), camera.o());
		screenLayer.k(0);

		b.a.c.b.b_2 background = new b.a.c.b.b_2(0, 0, game.designWidth, game.designHeight, vbom);
		background.a(b.a.h.a.c.a_2.b_4);
		background.k(0.5f);
		screenLayer.c(background);

		b.a.c.f.b_2 title = new b.a.c.f.b_2(0, 0, game.largeFont, game.activity.getString(R.string.pause), vbom);
		screenLayer.c(title);

		b.a.c.e.c_2 resume = new b.a.c.e.c_2(-200, -250, game.resumeButton, vbom) {
			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				super.a(event, x, y);
				if (event.g()) {
					// Resume disposes this scene before calling p() on the level, then clears the
					// activity's paused flag; unlike restart and select level it leaves
					// game.paused as it is.
					game.disposeScene(PauseScene.this);
					level.p();

					camera.p().d(0);
					if (music != null)
						music.f();
					game.activity.setPaused(false);
					// Any exception from game.currentSound is swallowed, so the handler still goes
					// on to return super.a's result.
					if (game.bossFightStarted)
						try {game.currentSound.f();} catch (Exception ignored) {}
				} else if (event.f()) {
					if (game.clickSound != null)
						game.clickSound.d();
				}
				return super.a(event, x, y);
			}
		};
		b.a.c.e.c_2 reset = new b.a.c.e.c_2(0, -250, game.restartButton, vbom) {
			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				super.a(event, x, y);
				if (event.g()) {
					// 600 by 352 is the centre of the 1200 by 704 rectangle set just above; select
					// level uses 600, 240 instead.
					camera.a(0, 0, 1200, 704);
					camera.a((b.a.c.b_2) null);
					camera.a(600, 352);
					// The level is disposed and game.paused cleared before SceneManager restarts
					// the same levelNumber.
					level.disposeLevel();
					game.disposeScene(PauseScene.this);
					game.paused = false;
					SceneManager.getInstance().restartLevel(engine, levelNumber);
				} else if (event.f()) {
					if (game.clickSound != null)
						game.clickSound.d();
				}
				return super.a(event, x, y);
			}
		};
		b.a.c.e.c_2 selectLevel = new b.a.c.e.c_2(200, -250, game.selectLevelButton, vbom) {
			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				super.a(event, x, y);
				if (event.g()) {
					camera.a((b.a.b.a.a.a_2) null);
					camera.a(0, 0, 1200, 704);
					camera.a((b.a.c.b_2) null);
					camera.a(600, 240);

					// Twenty levels per world, numbered from 1: level 1 to 20 gives world 0, level
					// 21 gives world 1.
					game.currentWorld = (levelNumber - 1) / 20;
					// With levelOver true, a StoreScene's done button skips copying its coins into
					// the level.
					GameAssets.getInstance().releaseResources();
					level.disposeLevel();
					game.disposeScene(PauseScene.this);
					game.paused = false;
					game.levelOver = true;
					SceneManager.getInstance().showLoading(engine);
				} else if (event.f()) {
					if (game.clickSound != null)
						game.clickSound.d();
				}
				return super.a(event, x, y);
			}
		};

		float achievementsX = -120, storeX, leaderboardsX;

		// With Google Play disabled only the store button is on screen, at x 0, while achievements and
		// leaderboards sit at x -1000, off screen. Otherwise achievements sits at -120,
		// leaderboards at 0 and store at 120.
		if (game.googlePlayDisabled) {achievementsX = -1000; storeX = 0; leaderboardsX = -1000;} else {achievementsX = -120; leaderboardsX = 0; storeX = 120;}

		b.a.c.e.c_2 achievements = new b.a.c.e.c_2(achievementsX, 250, game.achievementsButton, vbom) {
			// pressed is set on f() and required on g(), so a g() event acts only after an f()
			// event on this same button; the handler always returns true.
			boolean pressed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (game.clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed) {
					pressed = false;
					if (GameAssets.getInstance().googleApiClient.isConnected()) {
						// The request code differs from the leaderboard button's 123456, so the
						// two results can be told apart; without a connection the press only calls
						// connect() and opens nothing.
						Intent intent = Games.Achievements.getAchievementsIntent(game.googleApiClient);
						GameAssets.getInstance().activity.startActivityForResult(intent, 1234567);
					} else {
						GameAssets.getInstance().googleApiClient.connect();
					}
				}
				return true;
			}
		};
		achievements.i(0.6f);

		b.a.c.e.c_2 leaderboards = new b.a.c.e.c_2(leaderboardsX, 250, game.leaderboardsButton, vbom) {
			boolean pressed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (game.clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed) {
					pressed = false;
					if (game.googleApiClient.isConnected()) {
						Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(game.googleApiClient);
						game.activity.startActivityForResult(intent, 123456);
					} else {
						game.googleApiClient.connect();
					}
				}
				return true;
			}

		};
		leaderboards.i(0.6f);

		b.a.c.e.c_2 store = new b.a.c.e.c_2(storeX, 250, game.storeButton, vbom) {
			boolean pressed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float x, float y) {
				super.a(event, x, y);
				if (event.f()) {
					if (game.clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed) {
					pressed = false;
					// The store opens as a child scene of this pause scene. Its restoreCamera and
					// restrictedItems arguments are false, and it gets the world index, not the level
					// number.
					PauseScene.this.a(new StoreScene(camera, game, vbom, PauseScene.this, engine, false, (levelNumber - 1) / 20, null, false), false, true, true);
				}
				return true;
			}

		};
		store.i(0.6f);

		screenLayer.c(achievements);
		screenLayer.c(leaderboards);
		screenLayer.c(store);

		// All six buttons go to the scene's a() as well as into screenLayer; resume, restart and
		// select level return super.a's result, while the other three return true.
		a(achievements);
		a(leaderboards);
		a(store);
		a(resume);
		a(reset);
		a(selectLevel);

		screenLayer.c(resume);

		screenLayer.c(reset);
		screenLayer.c(selectLevel);

		b(true);

		c(screenLayer);
		screenLayer.a(new b.a.c.a.a_2(1, 0, 1));


	}

}
