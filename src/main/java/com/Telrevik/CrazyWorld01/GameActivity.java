/*
 * Starts the game and hands control to the scenes. It builds engine options around a fixed 800x480
 * landscape camera and passes the engine, activity, camera, buffer manager and an ad view to
 * ResourcesManager. SceneManager then builds the splash as the first scene, and a two-second timer
 * swaps in the main menu. AndEngine calls the four lifecycle methods in order, so ResourcesManager
 * is ready before any scene's constructor reads from it. Back presses go to whichever scene
 * SceneManager holds as current.
 */
package com.Telrevik.CrazyWorld01;

import android.view.KeyEvent;

import com.Telrevik.CrazyWorld01.manager.ResourcesManager;
import com.Telrevik.CrazyWorld01.manager.SceneManager;
import com.Telrevik.CrazyWorld01.object.CustomCamera;
import com.google.android.gms.ads.AdView;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher: an 800x480 camera, the splash while the menu loads, and Back handed to the current
 * scene.
 */
public class GameActivity extends BaseGameActivity {
	/**
	 * Set in onCreateEngineOptions, the first lifecycle step, so later code can reach the running
	 * activity statically; a newer activity instance overwrites it.
	 */
	public static GameActivity appActivity;
	private CustomCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		appActivity = this;
		camera = new CustomCamera(0, 0, 800, 480);
		// RatioResolutionPolicy keeps the 800x480 aspect ratio on screens of any shape, so camera
		// units stay 800 wide and 480 high.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(800, 480), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// This must run before onCreateScene, because every BaseScene constructor copies its
		// engine, activity, vbom and camera from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager(), new AdView(this));
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The timer unregisters itself on its first firing, so the menu is built only once; the
		// splash stays up for two seconds of engine time.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here by returning true, so the activity's default Back handling does
		// not run and each scene decides what Back means.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
