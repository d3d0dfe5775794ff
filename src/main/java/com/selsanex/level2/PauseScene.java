package com.selsanex.level2;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.jungleworld.jungleadventurehd.R;
import com.selsanex.assets.GameAssets;
import com.selsanex.assets.SceneManager;

class PauseScene extends b.a.c.c.e {
	private b.a.b.a.a_2 camera;
	private GameAssets game;
	private b.a.f.e.e bufferManager;
	private int stage;
	private LevelScene sceneControl;
	private b.a.b.a_2 previousScene;
	private b.a.a.b.a_2 closeCallback;

	public PauseScene(b.a.b.a.a_2 camera, GameAssets gameData, b.a.f.e.e bufferManager, LevelScene sceneControl, b.a.b.a_2 previousScene, int stage, b.a.a.b.a_2 closeCallback) {
		this.camera = camera;
		this.game = gameData;
		this.bufferManager = bufferManager;
		this.sceneControl = sceneControl;
		this.previousScene = previousScene;
		this.stage = stage;
		// build() runs before closeCallback is assigned, so nothing done during build may call
		// closeCallback; the button handlers read the field later, on touch.
		build();
		this.closeCallback = closeCallback;
	}

	public void build() {
		GameAssets.getInstance().activity.loadRewardedVideoAd();
		a(false);
		// add a background
		b.a.c.a_2 screenLayer = new b.a.c.a_2();

		screenLayer.b(camera.n(), camera.o());
		screenLayer.k(0);

		float width = game.designWidth;
		float height = game.designHeight;
		b.a.c.b.b_2 background = new b.a.c.b.b_2(0, 0, width, height, bufferManager);
		background.a(b.a.h.a.c.a_2.b_4);
		background.k(0.5f);
		screenLayer.c(background);

		b.a.c.f.b_2 levelSprite = new b.a.c.f.b_2(0, 0, game.largeFont, game.activity.getString(R.string.pause), bufferManager);
		screenLayer.c(levelSprite);

		b.a.c.e.c_2 resume = new b.a.c.e.c_2(-200, -250, game.resumeButton, bufferManager) {
			@Override
			public boolean a(b.a.e.b.a_2 event, float xPos, float yPos) {
				super.a(event, xPos, yPos);
				if (event.g()) {
					game.disposeScene(PauseScene.this);
					sceneControl.p();

					camera.p().d(0);
					if (closeCallback != null)
						closeCallback.f();
					game.activity.setPaused(false);
					if (game.finished)
						try {game.currentSound.f();} catch (Exception ignored) {}
				} else if (event.f()) {
					if (game.clickSound != null)
						game.clickSound.d();
				}
				return super.a(event, xPos, yPos);
			}
		};
		b.a.c.e.c_2 reset = new b.a.c.e.c_2(0, -250, game.restartButton, bufferManager) {
			@Override
			public boolean a(b.a.e.b.a_2 event, float xPos, float yPos) {
				// The handler first runs super.a and then calls super.a again to produce its
				// return value, so the base handling happens twice per event.
				super.a(event, xPos, yPos);
				if (event.g()) {
					// The camera is reset to the full 1200 by 704 view, centred at 600, 352,
					// before the level is rebuilt.
					camera.a(0, 0, 1200, 704);
					camera.a((b.a.c.b_2) null);
					camera.a(600, 352);
					sceneControl.dispose2();
					game.disposeScene(PauseScene.this);
					game.paused = false;
					SceneManager.getInstance().restartLevel(previousScene, stage);
				} else if (event.f()) {
					if (game.clickSound != null)
						game.clickSound.d();
				}
				return super.a(event, xPos, yPos);
			}
		};
		b.a.c.e.c_2 selectLevel = new b.a.c.e.c_2(200, -250, game.selectLevelButton, bufferManager) {
			@Override
			public boolean a(b.a.e.b.a_2 event, float xPos, float yPos) {
				super.a(event, xPos, yPos);
				if (event.g()) {
					camera.a((b.a.b.a.a.a_2) null);
					camera.a(0, 0, 1200, 704);
					camera.a((b.a.c.b_2) null);
					camera.a(600, 240);

					// Twenty stages per world, numbered from 1: stage 1 to 20 gives world 0, stage
					// 21 gives world 1.
					game.currentWorld = (stage - 1) / 20;
					GameAssets.getInstance().releaseResources();
					sceneControl.dispose2();
					game.disposeScene(PauseScene.this);
					game.paused = false;
					game.levelOver = true;
					SceneManager.getInstance().showLoading(previousScene);
				} else if (event.f()) {
					if (game.clickSound != null)
						game.clickSound.d();
				}
				return super.a(event, xPos, yPos);
			}
		};

		float x1 = -120, x2, x3;

		// With Google Play disabled only the store button is on screen, at x 0, while achievements and
		// leaderboards sit at x -1000, off screen. Otherwise achievements sits at -120,
		// leaderboards at 0 and store at 120.
		if (game.googlePlayDisabled) {x1 = -1000; x2 = 0; x3 = -1000;} else {x1 = -120; x3 = 0; x2 = 120;}

		b.a.c.e.c_2 achievements = new b.a.c.e.c_2(x1, 250, game.achievementsButton, bufferManager) {
			// The action fires only on a release that follows a press on this same button, so a
			// touch that began elsewhere and ends here does nothing.
			boolean pressed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float xPos, float yPos) {
				super.a(event, xPos, yPos);
				if (event.f()) {
					if (game.clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed) {
					pressed = false;
					// When not connected, a tap only starts the connection; the player has to tap
					// again once it is up to see the achievements.
					if (GameAssets.getInstance().googleApiClient.isConnected()) {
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

		b.a.c.e.c_2 leaderboards = new b.a.c.e.c_2(x3, 250, game.leaderboardsButton, bufferManager) {
			boolean pressed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float xPos, float yPos) {
				super.a(event, xPos, yPos);
				if (event.f()) {
					if (game.clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed) {
					pressed = false;
					if (game.googleApiClient.isConnected()) {
						Intent allLeaderboard = Games.Leaderboards.getAllLeaderboardsIntent(game.googleApiClient);
						game.activity.startActivityForResult(allLeaderboard, 123456);
					} else {
						game.googleApiClient.connect();
					}
				}
				return true;
			}

		};
		leaderboards.i(0.6f);

		b.a.c.e.c_2 store = new b.a.c.e.c_2(x2, 250, game.storeButton, bufferManager) {
			boolean pressed = false;

			@Override
			public boolean a(b.a.e.b.a_2 event, float xPos, float yPos) {
				super.a(event, xPos, yPos);
				if (event.f()) {
					if (game.clickSound != null)
						GameAssets.getInstance().clickSound.d();
					pressed = true;
				} else if (event.g() && pressed) {
					pressed = false;
					// The store opens as a child scene of this pause scene. Its restoreCamera and
					// restrictedItems arguments are false, and its stage argument is the world
					// index, not the stage.
					PauseScene.this.a(new StoreScene(camera, game, bufferManager, PauseScene.this, previousScene, false, (stage - 1) / 20, null, false), false, true, true);
				}
				return true;
			}

		};
		store.i(0.6f);

		screenLayer.c(achievements);
		screenLayer.c(leaderboards);
		screenLayer.c(store);

		// Each button must be registered for touch here as well as attached to screenLayer, or it
		// is drawn but never receives touches.
		a((b.a.c.c.d) achievements);
		a((b.a.c.c.d) leaderboards);
		a((b.a.c.c.d) store);
		a((b.a.c.c.d) resume);
		a((b.a.c.c.d) reset);
		a((b.a.c.c.d) selectLevel);

		screenLayer.c(resume);

		screenLayer.c(reset);
		screenLayer.c(selectLevel);

		b(true);

		c(screenLayer);
		screenLayer.a(new b.a.c.a.a_2(1, 0, 1));


	}

}
