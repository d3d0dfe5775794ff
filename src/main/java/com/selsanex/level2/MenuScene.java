/*
 * Builds a game-over overlay on construction: shows an ad, requests a rewarded video, marks the
 * level over, pauses, and places a title and five buttons over a dim background in one container.
 * Restart and select level dispose the level and this scene and hand control to SceneManager;
 * achievements and leaderboards open Google Play Games screens or connect the client first; the
 * store button opens a StoreScene. levelNumber picks the level to restart and, in groups of 20,
 * the world index.
 */
package com.selsanex.level2;

import com.google.android.gms.games.Games;
import com.selsanex.assets.GameAssets;

/**
 * Game-over menu with restart, level select and the achievements, leaderboards and store buttons.
 */
public class MenuScene extends b.a.c.c.e {

    private b.a.b.a.a_2 camera;
    private GameAssets game;
    private b.a.f.e.e vbom;
    private b.a.b.a_2 engine;
    private LevelScene level;
    private int levelNumber;
    private String message;

    public MenuScene(b.a.b.a.a_2 camera, GameAssets game, b.a.f.e.e vbom, LevelScene level, b.a.b.a_2 engine, int levelNumber, String message) {
        this.camera = camera;
        this.game = game;
        this.vbom = vbom;
        this.level = level;
        this.engine = engine;
        this.levelNumber = levelNumber;
        this.message = message;
        GameAssets.getInstance().activity.showAd();
        buildMenu();
    }

    public void buildMenu() {
        game.activity.loadRewardedVideoAd();
        game.levelOver = true;
        game.activity.setPaused(true);
        a(false);
        // Lets the anonymous buttons pass this scene to disposeScene and StoreScene.
        final MenuScene self = this;
        final b.a.c.a_2 box = new b.a.c.a_2();
        box.b(camera.n(), camera.o());
        box.k(0f);
        b.a.c.b.b_2 dimBackground = new b.a.c.b.b_2(0, 0, game.designWidth, game.designHeight, vbom);
        dimBackground.a(b.a.h.a.c.a_2.b_4);
        dimBackground.k(0.5f);
        box.c(dimBackground);
        b.a.c.f.b_2 title = new b.a.c.f.b_2(0, 0, game.largeFont, message, vbom);
        box.c(title);
        b.a.c.e.c_2 restartButton = new b.a.c.e.c_2(-120, -250, game.restartButton, vbom) {
            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                // The restart runs on event.g(); event.f() only plays the click sound, and only
                // when clickSound is not null.
                if (event.g()) {
                    // The camera calls use constants (1200 by 704, then 600, 352) before the level
                    // is disposed and restarted.
                    camera.a(0, 0, 1200, 704);
                    camera.a((b.a.c.b_2) null);
                    camera.a(600, 352);
                    level.disposeLevel();
                    game.disposeScene(self);
                    com.selsanex.assets.SceneManager.getInstance().restartLevel(engine, levelNumber);
                } else if (event.f()) {
                    if (game.clickSound != null) {
                        game.clickSound.d();
                    }
                }
                return super.a(event, x, y);
            }
        };
        b.a.c.e.c_2 selectLevelButton = new b.a.c.e.c_2(120, -250, game.selectLevelButton, vbom) {

            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                if (event.g()) {
                    camera.a((b.a.b.a.a.a_2) null);
                    camera.a(0, 0, 1200, 704);
                    camera.a((b.a.c.b_2) null);
                    camera.a(600, 240);
                    // Levels come in groups of 20: levels 1 to 20 give world 0, 21 to 40 give
                    // world 1.
                    game.currentWorld = (levelNumber-1) / 20;
                    // Unlike restart, this path also releases shared resources and clears
                    // game.paused before the loading scene is shown.
                    GameAssets.getInstance().releaseResources();
                    level.disposeLevel();
                    game.disposeScene(self);
                    game.paused = false;
                    com.selsanex.assets.SceneManager.getInstance().showLoading(engine);
                } else if (event.f()) {
                    if (game.clickSound != null) {
                        game.clickSound.d();
                    }
                }
                return super.a(event, x, y);
            }
        };
        float achievementsX = -120;
        float leaderboardsX = 0;
        float storeX = 120;
        // When Google Play is disabled, the achievements and leaderboards buttons are moved off screen
        // and the store button is centred.
        if (game.googlePlayDisabled == true) {
            achievementsX = -1000;
            leaderboardsX = -1000;
            storeX = 0;
        }
        b.a.c.e.c_2 achievementsButton = new b.a.c.e.c_2(achievementsX, 250, game.achievementsButton, vbom) {
            boolean pressed = false;
            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                // The action runs on event.g() only after event.f() has been seen on this button,
                // tracked by pressed.
                if (event.f()) {
                    if (game.clickSound != null) {
                        GameAssets.getInstance().clickSound.d();
                    }
                    pressed = true;
                } else if (event.g() && pressed == true) {
                    if (GameAssets.getInstance().googleApiClient.isConnected()) {
                        // When connected, the screen is started with request code 1234567, which
                        // Android hands back to the activity's onActivityResult; otherwise the tap
                        // only calls connect(), and another tap is needed once connected.
                        GameAssets.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(game.googleApiClient),
                                1234567);
                    } else {
                        GameAssets.getInstance().googleApiClient.connect();
                    }
                }
                // Returns true in every branch, so each event given to this button counts as
                // handled.
                return true;
            }
        };
        b.a.c.e.c_2 leaderboardsButton = new b.a.c.e.c_2(leaderboardsX, 250, game.leaderboardsButton, vbom) {
            boolean pressed = false;
            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                if (event.f()) {
                    if (game.clickSound != null) {
                        GameAssets.getInstance().clickSound.d();
                    }
                    pressed = true;
                } else if (event.g() && pressed == true) {
                    // Same flow as achievements, with request code 123456.
                    if (game.googleApiClient.isConnected()) {
                        game.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(game.googleApiClient),
                                123456);
                    } else {
                        game.googleApiClient.connect();
                    }
                }
                return true;
            }
        };
        b.a.c.e.c_2 storeButton = new b.a.c.e.c_2(storeX, 250, game.storeButton, vbom) {
            boolean pressed = false;
            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                if (event.f()) {
                    if (game.clickSound != null) {
                        GameAssets.getInstance().clickSound.d();
                    }
                    pressed = true;
                } else if (event.g() && pressed == true) {
                    // The store gets the same world index as select level: level 45 gives 44 / 20
                    // = 2.
                    self.a(new StoreScene(camera, game, vbom, self, engine, false,
                            (levelNumber-1) / 20, null, false), false, true, true);
                }
                return true;
            }
        };
        achievementsButton.i(0.6f);
        leaderboardsButton.i(0.6f);
        storeButton.i(0.6f);
        box.c(achievementsButton);
        box.c(leaderboardsButton);
        box.c(storeButton);
        a(achievementsButton);
        a(leaderboardsButton);
        a(storeButton);
        a(restartButton);
        a(selectLevelButton);
        box.c(restartButton);
        box.c(selectLevelButton);
        b(true);
        c(box);
        box.a(new b.a.c.a.a_2(1f, 0f, 1f));   }
}
