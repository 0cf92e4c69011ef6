/*
 * Shows a "Loading" text at (400, 240) as the SCENE_LOADING scene, and back presses do nothing.
 */
package com.Telrevik.CrazyWorld01.scene;

import com.Telrevik.CrazyWorld01.base.BaseScene;
import com.Telrevik.CrazyWorld01.manager.SceneManager;

import org.andengine.entity.text.Text;

public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		Text loading = new Text(400, 240, resourcesManager.font, "Loading", vbom);
		// A z-index of 999 followed by sortChildren draws the text above any other child.
		loading.setZIndex(999);
		attachChild(loading);
		sortChildren();
	}

	@Override
	public void disposeScene() {
		
	}

	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

}
