/*
 * Switches the engine between screens through one shared instance. Each move to the level select,
 * a level or the menu first shows loadingScreen, then registers a one-shot 0.1 timer on the
 * engine. That timer hands itself to engine.b, loads or prepares assets, builds or reuses the
 * target screen and calls setScreen. startGame must run before these moves because it creates
 * menuScreen and loadingScreen. showSplash must come before startGame, which disposes the splash.
 */
package com.selsanex.assets;

import com.selsanex.level2.LevelScene;
import com.selsanex.level2.LevelSelectScene;
import com.selsanex.level2.LoadingScene;
import com.selsanex.level2.MenuScene2;
import com.selsanex.level2.SplashScene;
import com.selsanex.ui.BaseScreen;

/**
 * Single shared instance. setScreen keeps the engine, activeScreen and sceneState in step.
 */
public class SceneManager {

	public enum SceneId {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_LEVELSELECT;
	}
	
	private static final SceneManager INSTANCE = new SceneManager();
	
	/**
	 * Read while INSTANCE is built during class initialization, so GameAssets must already hold
	 * the engine when SceneManager is first used.
	 */
	private b.a.b.a_2 engine = GameAssets.getInstance().engine;

	private SceneId sceneState = SceneId.SCENE_SPLASH;

	private BaseScreen menuScreen, levelScreen, levelSelectScreen, splashScreen;
	
	private BaseScreen activeScreen;
	
	public LoadingScene loadingScreen;
	
	public static SceneManager getInstance() {
		return INSTANCE;
	}
	
	/**
	 * showSplash bypasses this method and calls neither engine.a nor getSceneId, so sceneState
	 * stays SCENE_SPLASH until the first call here.
	 */
	public void setScreen(BaseScreen screen) {
			engine.a(screen);
			activeScreen = screen;
			sceneState = screen.getSceneId();
	}
	
	public void startGame() {
		GameAssets.getInstance().loadFonts();
		GameAssets.getInstance().loadMusic();
		GameAssets.getInstance().loadGameFonts();
		GameAssets.getInstance().loadMenuAssets();
		GameAssets.getInstance().loadButtons();
		menuScreen = new MenuScene2();
		loadingScreen = new LoadingScene();
		setScreen(menuScreen);
		if(!GameAssets.getInstance().googlePlayDisabled && GameAssets.getInstance().activity.isNetworkConnected())
			GameAssets.getInstance().googleApiClient.connect();
		GameAssets.getInstance().activity.setBannerVisible(true);	
		// Runs after setScreen(menuScreen), so the splash is no longer the active screen when it
		// is disposed.
		disposeSplash();	
	}
	
	public void showLoading(final b.a.b.a_2 engine) {
		loadingScreen.updateBackgroundPosition();
		setScreen(loadingScreen);
		levelScreen = null;
		GameAssets.getInstance().unloadMenu();
		engine.a(new b.a.b.b.b.b_2(0.1f, false, new b.a.b.b.b.a_2() {
			public void  a (b.a.b.b.b.b_2 timer) {
				engine.b(timer);
				// The first visit loads the level-select assets; later visits only prepare them,
				// though a new LevelSelectScene is still built every time.
				if(levelSelectScreen == null)
					GameAssets.getInstance().loadLevelSelect();
				else
					GameAssets.getInstance().prepareLevelSelect();
				GameAssets.getInstance().activity.setBannerVisible(false);
				levelSelectScreen = new LevelSelectScene();
				setScreen(levelSelectScreen);
			}
		}));
	}
	
	public void showSplash(b.a.g.a_2.b_2 callback) {
		GameAssets.getInstance().loadSplash();
		splashScreen = new SplashScene();
		activeScreen = splashScreen;
		callback.a(splashScreen);
	}
	
	private void disposeSplash() {
		GameAssets.getInstance().unloadSplash();
		splashScreen.dispose();
		splashScreen = null;
	}
	
	public void switchScene(final b.a.b.a_2 engine, final int id) {
		// Boss sounds follow id: 10 or 20, 30 or 40, 50, 60, 70 or 80; any other id, such as 35,
		// loads none of them.
		GameAssets.getInstance().stage = id;
		loadingScreen.updateBackgroundPosition();
		setScreen(loadingScreen);	
		if(id == 10 || id == 20)
			GameAssets.getInstance().loadBoss1WalkSound();
		else if (id == 30 || id == 40)
		{
			GameAssets.getInstance().loadBoss2Sounds();
		}
		else if(id == 50)
			GameAssets.getInstance().loadBoss5Sound();
		else if(id == 60)
			GameAssets.getInstance().loadBoss6Sound();
		else if (id == 70 || id == 80)
		{
			GameAssets.getInstance().loadBoss7Sounds();
		}
		GameAssets.getInstance().unloadMenu();
		GameAssets.getInstance().unloadLevelSelect();
		engine.a(new b.a.b.b.b.b_2(0.1f, false, new b.a.b.b.b.a_2() {
			public void  a (b.a.b.b.b.b_2 timer) {
				engine.b(timer);
				GameAssets.getInstance().loadLevel(id);
				levelScreen = new LevelScene(id);
				setScreen(levelScreen);
			}
		}));
	}
	
	/**
	 * Unlike switchScene, this loads and unloads no assets, so the assets from the last loadLevel
	 * must still be in place.
	 */
	public void restartLevel(final b.a.b.a_2 engine, final int id) {
		loadingScreen.updateBackgroundPosition();
		setScreen(loadingScreen);	
		
		engine.a(new b.a.b.b.b.b_2(0.1f, false, new b.a.b.b.b.a_2() {
			public void  a (b.a.b.b.b.b_2 timer) {
				engine.b(timer);
				levelScreen = new LevelScene(id);
				setScreen(levelScreen);
			}
		}));
	}
	
	public void returnToMenu(final b.a.b.a_2 engine) {
		loadingScreen.updateBackgroundPosition();
		setScreen(loadingScreen);	
		engine.a(new b.a.b.b.b.b_2(0.1f, false, new b.a.b.b.b.a_2() {
			public void  a (b.a.b.b.b.b_2 timer) {
				engine.b(timer);
				GameAssets.getInstance().prepareMenu();
				GameAssets.getInstance().activity.setBannerVisible(true);
				setScreen(menuScreen);
			}
		}));
	}

	public BaseScreen getActiveScreen() {
		return activeScreen;
	}
}
