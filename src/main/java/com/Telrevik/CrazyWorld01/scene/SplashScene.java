/*
 * The first scene shown, before the menu exists; it only draws the splash region, and SceneManager
 * unloads that texture right after the menu replaces it.
 */
package com.Telrevik.CrazyWorld01.scene;

import com.Telrevik.CrazyWorld01.base.BaseScene;
import com.Telrevik.CrazyWorld01.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * The splash image at the camera's centre while the menu loads. Back is ignored.
 */
public class SplashScene extends BaseScene {
	@Override
	public void createScene() {
		// At start the camera's centre is (400, 240), so the image sits in the middle of the
		// screen.
		attachChild(new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.splash_region, vbom));
	}

	/**
	 * Left empty so that Back does nothing during the two-second splash; disposeScene is empty
	 * too, because SceneManager unloads the splash texture itself.
	 */
	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
	}
}
