package com.selsanex.assets;

import com.selsanex.level2.LevelScene;
import com.selsanex.level2.LevelSelectScene;
import com.selsanex.level2.LoadingScene;
import com.selsanex.level2.MenuScene2;
import com.selsanex.level2.SplashScene;
import com.selsanex.ui.BaseScreen;

/**
 * Single shared instance. setScreen keeps the director, activeScreen and sceneState in step.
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
	
	private b.a.b.a_2 director = GameAssets.getInstance().engine;

	private SceneId sceneState = SceneId.SCENE_SPLASH;

	private BaseScreen menuScreen, levelScreen, loadingScreen, currentScreen;
	
	private BaseScreen activeScreen;
	
	public LoadingScene sceneHolder;
	
	public static SceneManager getInstance() {
		return INSTANCE;
	}
	
	public void setScreen(BaseScreen screen) {
			director.a(screen);
			activeScreen = screen;
			sceneState = screen.getMenu();
	}
	
	/**
	 * Assets load before the menu screen is built. The splash is disposed only after the menu has
	 * been set.
	 */
	public void startGame() {
		GameAssets.getInstance().loadFonts();
		GameAssets.getInstance().loadMusic();
		GameAssets.getInstance().loadGameFonts();
		GameAssets.getInstance().loadMenuAssets();
		GameAssets.getInstance().loadButtons();
		menuScreen = new MenuScene2();
		sceneHolder = new LoadingScene();
		setScreen(menuScreen);
		if(!GameAssets.getInstance().soundEnabled && GameAssets.getInstance().activity.isNetworkConnected())
			GameAssets.getInstance().googleApiClient.connect();
		GameAssets.getInstance().activity.setBannerVisible(true);	
		disposeSplash();	
	}
	
	/**
	 * The loading screen is shown first. The heavy loading runs in a 0.1 s timer so that screen
	 * can appear, and the timer removes itself when it fires.
	 */
	public void showLoading(final b.a.b.a_2 holder) {
		sceneHolder.updateBackgroundPosition();
		setScreen(sceneHolder);
		levelScreen = null;
		GameAssets.getInstance().unloadMenu();
		holder.a(new b.a.b.b.b.b_2(0.1f, false, new b.a.b.b.b.a_2() {
			public void  a (b.a.b.b.b.b_2 task) {
				holder.b(task);
				// The first visit loads the level-select assets; later visits only prepare the
				// ones already loaded.
				if(loadingScreen == null)
					GameAssets.getInstance().loadLevelSelect();
				else
					GameAssets.getInstance().prepareLevelSelect();
				GameAssets.getInstance().activity.setBannerVisible(false);
				loadingScreen = new LevelSelectScene();
				setScreen(loadingScreen);
			}
		}));
	}
	
	public void showSplash(b.a.g.a_2.b_2 stage) {
		GameAssets.getInstance().loadSplash();
		currentScreen = new SplashScene();
		activeScreen = currentScreen;
		stage.a(currentScreen);
	}
	
	private void disposeSplash() {
		GameAssets.getInstance().unloadSplash();
		currentScreen.dispose();
		currentScreen = null;
	}
	
	public void switchScene(final b.a.b.a_2 holder, final int id) {
		GameAssets.getInstance().stage = id;
		sceneHolder.updateBackgroundPosition();
		setScreen(sceneHolder);	
		// Boss sounds are loaded per level id: 10/20, 30/40, 50, 60 and 70/80. Any other id loads
		// none.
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
		holder.a(new b.a.b.b.b.b_2(0.1f, false, new b.a.b.b.b.a_2() {
			public void  a (b.a.b.b.b.b_2 task) {
				holder.b(task);
				GameAssets.getInstance().loadLevel(id);
				levelScreen = new LevelScene(id);
				setScreen(levelScreen);
			}
		}));
	}
	
	/**
	 * Unlike switchScene, this loads no level assets or sounds, so they must already be loaded.
	 */
	public void switchSceneById(final b.a.b.a_2 holder, final int id) {
		sceneHolder.updateBackgroundPosition();
		setScreen(sceneHolder);	
		
		holder.a(new b.a.b.b.b.b_2(0.1f, false, new b.a.b.b.b.a_2() {
			public void  a (b.a.b.b.b.b_2 task) {
				holder.b(task);
				levelScreen = new LevelScene(id);
				setScreen(levelScreen);
			}
		}));
	}
	
	public void returnToMenu(final b.a.b.a_2 holder) {
		sceneHolder.updateBackgroundPosition();
		setScreen(sceneHolder);	
		holder.a(new b.a.b.b.b.b_2(0.1f, false, new b.a.b.b.b.a_2() {
			public void  a (b.a.b.b.b.b_2 task) {
				holder.b(task);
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
