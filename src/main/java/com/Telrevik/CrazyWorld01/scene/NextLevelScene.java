/*
 * Displays a "!!NEXT LEVEL!!" banner at (400, 240) as the SCENE_LEVEL scene. Creation adds only
 * that text, and back presses do nothing.
 */
package com.Telrevik.CrazyWorld01.scene;

import com.Telrevik.CrazyWorld01.base.BaseScene;
import com.Telrevik.CrazyWorld01.manager.SceneManager;

import org.andengine.entity.text.Text;

public class NextLevelScene extends BaseScene {
	@Override
	public void createScene() {
		Text level = new Text(400, 240, resourcesManager.font, "!!NEXT LEVEL!!", vbom);
		// A z-index of 999 followed by sortChildren draws the banner above other children.
		level.setZIndex(999);
		attachChild(level);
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
		return SceneManager.SceneType.SCENE_LEVEL;
	}

}
