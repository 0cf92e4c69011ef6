/*
 * Singleton that owns the current scene and moves the game between scenes. The splash is handed to
 * the engine callback at start, the menu and loading scenes are built once and reused, and level
 * select, game and next-level scenes are made fresh each time. Each switch disposes the scene
 * being left before setting the next one. Level loads are deferred to an engine timer so the
 * loading screen is drawn first. currentScene is the scene that Back is sent to.
 */
package com.Telrevik.CrazyWorld01.manager;

import com.Telrevik.CrazyWorld01.base.BaseScene;
import com.Telrevik.CrazyWorld01.scene.GameScene;
import com.Telrevik.CrazyWorld01.scene.LevelSelectScene;
import com.Telrevik.CrazyWorld01.scene.LoadingScene;
import com.Telrevik.CrazyWorld01.scene.MainMenuScene;
import com.Telrevik.CrazyWorld01.scene.NextLevelScene;
import com.Telrevik.CrazyWorld01.scene.SplashScene;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.activity.BaseGameActivity.OnCreateSceneCallback;

/**
 * Singleton that makes each scene and sets it on the engine.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene loadingScene;
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_LEVEL
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * Keeps currentScene in step with the engine; every switch after the splash goes through here,
	 * so Back reaches the scene actually shown.
	 */
	private void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// This is set directly, not through setScene, because the engine takes the first scene
		// from the callback below.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	/**
	 * Loads the menu resources, shows the main menu and unloads the splash.
	 */
	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		// The loading scene is built once here and reused by every loadGameScene call.
		loadingScene = new LoadingScene();
		setScene(menuScene);
		// The splash is disposed and its texture unloaded only after the menu is set, so the
		// engine is no longer showing it when its texture goes; the reference is dropped because
		// the splash is never shown again.
		splashScene.disposeScene();
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene = null;
	}

	/**
	 * Reuses the menu scene built in createMenuScene and starts the menu music; unlike the other
	 * loaders, it does not dispose the scene being left.
	 */
	public void loadMenuScene(Engine mEngine) {
		setScene(menuScene);
		ResourcesManager.getInstance().menuSoundPlay();
	}

	/**
	 * The scene being left is disposed first, so a game scene has given the camera back.
	 */
	public void loadLevelSelectScene(Engine mEngine) {
		currentScene.disposeScene();
		setScene(new LevelSelectScene());
	}

	/**
	 * Shows the loading screen, then on the next engine update loads the level's resources, with the
	 * land of the level select page that holds the level, and starts its game scene and music in place
	 * of the menu music.
	 */
	public void loadGameScene(final Engine mEngine, final int level) {
		currentScene.disposeScene();
		setScene(loadingScene);
		mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager resourcesManager = ResourcesManager.getInstance();
				// loadLevel must be set before GameScene is built, because its createScene opens
				// level/<loadLevel>.lvl.
				resourcesManager.loadLevel = level;
				resourcesManager.loadGameResources();
				// Levels come eight to a land: levels 1 to 8 give "1", level 9 gives (9-1)/8+1 =
				// 2, level 16 gives 2, and level 17 gives 3.
				resourcesManager.loadLevelGraphics(String.valueOf((level - 1) / 8 + 1));
				// The game scene is built only after both loads, because its constructor reads the
				// game and level regions.
				setScene(new GameScene());
				resourcesManager.menuSoundStop();
				resourcesManager.gameSoundPlay();
			}
		}));
	}

	/**
	 * Shows NEXT LEVEL, then about two seconds later the given level, or the level select when no
	 * level file has that number.
	 */
	public void loadNextLevelScene(final Engine mEngine, final int level) {
		currentScene.disposeScene();
		setScene(new NextLevelScene());
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				try {
					// Opening and closing the asset only tests that level/<level>.lvl exists; a
					// missing file throws IOException and sends the player to the level select
					// instead.
					ResourcesManager.getInstance().activity.getAssets().open("level/" + level + ".lvl").close();
				} catch (IOException e) {
					loadLevelSelectScene(mEngine);
					return;
				}
				loadGameScene(mEngine, level);
			}
		}));
	}
}
