package com.selsanex.level2;

import com.google.android.gms.games.Games;
import com.selsanex.assets.GameAssets;

/**
 * Pause menu with restart, level select and the achievements, leaderboards and store buttons.
 */
public class MenuScene extends b.a.c.c.e {

    private b.a.b.a.a_2 levelData;
    private GameAssets gameApp;
    private b.a.f.e.e viewport;
    private b.a.b.a_2 nextScreen;
    private LevelScene parentScene;
    private int levelNumber;
    private String levelTitle;

    public MenuScene(b.a.b.a.a_2 levelData, GameAssets gameApp, b.a.f.e.e viewport, LevelScene parentScene, b.a.b.a_2 nextScreen, int levelNumber, String levelTitle) {
        this.levelData = levelData;
        this.gameApp = gameApp;
        this.viewport = viewport;
        this.parentScene = parentScene;
        this.nextScreen = nextScreen;
        this.levelNumber = levelNumber;
        this.levelTitle = levelTitle;
        GameAssets.getInstance().activity.showAd();
        buildMenu();
    }

    public void buildMenu() {
        gameApp.activity.loadRewardedVideoAd();
        gameApp.levelOver = true;
        gameApp.activity.setPaused(true);
        a(false);
        final MenuScene self = this;
        final b.a.c.a_2 box = new b.a.c.a_2();
        box.b(levelData.n(), levelData.o());
        box.k(0f);
        b.a.c.b.b_2 dimBackground = new b.a.c.b.b_2(0, 0, gameApp.designWidth, gameApp.designHeight, viewport);
        dimBackground.a(b.a.h.a.c.a_2.b_4);
        dimBackground.k(0.5f);
        box.c(dimBackground);
        b.a.c.f.b_2 title = new b.a.c.f.b_2(0, 0, gameApp.largeFont, levelTitle, viewport);
        box.c(title);
        b.a.c.e.c_2 restartButton = new b.a.c.e.c_2(-120, -250, gameApp.restartButton, viewport) {
            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                if (event.g()) {
                    // The camera is reset to the full 1200 by 704 area, with nothing to follow,
                    // before the level reloads.
                    levelData.a(0, 0, 1200, 704);
                    levelData.a((b.a.c.b_2) null);
                    levelData.a(600, 352);
                    parentScene.dispose2();
                    gameApp.disposeScene(self);
                    com.selsanex.assets.SceneManager.getInstance().restartLevel(nextScreen, levelNumber);
                } else if (event.f()) {
                    if (gameApp.clickSound != null) {
                        gameApp.clickSound.d();
                    }
                }
                return super.a(event, x, y);
            }
        };
        b.a.c.e.c_2 selectLevelButton = new b.a.c.e.c_2(120, -250, gameApp.selectLevelButton, viewport) {

            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                if (event.g()) {
                    levelData.a((b.a.b.a.a.a_2) null);
                    levelData.a(0, 0, 1200, 704);
                    levelData.a((b.a.c.b_2) null);
                    levelData.a(600, 240);
                    // Levels are grouped twenty per world, so level 21 maps to world 1 and level
                    // 20 to world 0.
                    gameApp.currentWorld = (levelNumber-1) / 20;
                    GameAssets.getInstance().releaseResources();
                    parentScene.dispose2();
                    gameApp.disposeScene(self);
                    gameApp.paused = false;
                    com.selsanex.assets.SceneManager.getInstance().showLoading(nextScreen);
                } else if (event.f()) {
                    if (gameApp.clickSound != null) {
                        gameApp.clickSound.d();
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
        if (gameApp.googlePlayDisabled == true) {
            achievementsX = -1000;
            leaderboardsX = -1000;
            storeX = 0;
        }
        b.a.c.e.c_2 achievementsButton = new b.a.c.e.c_2(achievementsX, 250, gameApp.achievementsButton, viewport) {
            boolean pressed = false;
            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                // The pressed flag means a release only acts after a press on this button.
                if (event.f()) {
                    if (gameApp.clickSound != null) {
                        GameAssets.getInstance().clickSound.d();
                    }
                    pressed = true;
                } else if (event.g() && pressed == true) {
                    // When not connected, the tap only starts a connection, so a second tap is
                    // needed to open achievements.
                    if (GameAssets.getInstance().googleApiClient.isConnected()) {
                        GameAssets.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(gameApp.googleApiClient),
                                1234567);
                    } else {
                        GameAssets.getInstance().googleApiClient.connect();
                    }
                }
                return true;
            }
        };
        b.a.c.e.c_2 leaderboardsButton = new b.a.c.e.c_2(leaderboardsX, 250, gameApp.leaderboardsButton, viewport) {
            boolean pressed = false;
            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                if (event.f()) {
                    if (gameApp.clickSound != null) {
                        GameAssets.getInstance().clickSound.d();
                    }
                    pressed = true;
                } else if (event.g() && pressed == true) {
                    // The same connect-first pattern applies to the leaderboards.
                    if (gameApp.googleApiClient.isConnected()) {
                        gameApp.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameApp.googleApiClient),
                                123456);
                    } else {
                        gameApp.googleApiClient.connect();
                    }
                }
                return true;
            }
        };
        b.a.c.e.c_2 storeButton = new b.a.c.e.c_2(storeX, 250, gameApp.storeButton, viewport) {
            boolean pressed = false;
            @Override
            public boolean a(b.a.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                if (event.f()) {
                    if (gameApp.clickSound != null) {
                        GameAssets.getInstance().clickSound.d();
                    }
                    pressed = true;
                } else if (event.g() && pressed == true) {
                    // The store opens as a child scene of this menu, with the world worked out the
                    // same way as level select.
                    self.a(new StoreScene(levelData, gameApp, viewport, self, nextScreen, false,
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
        // Buttons must be registered as touch areas here, as well as attached to the box, to
        // receive events.
        a((b.a.c.c.d) achievementsButton);
        a((b.a.c.c.d) leaderboardsButton);
        a((b.a.c.c.d) storeButton);
        a((b.a.c.c.d) restartButton);
        a((b.a.c.c.d) selectLevelButton);
        box.c(restartButton);
        box.c(selectLevelButton);
        b(true);
        c(box);
        // The box starts fully transparent and fades in over 1 second.
        box.a(new b.a.c.a.a_2(1f, 0f, 1f));   }
}
