/* Stand-in for AndEngine's Scene: its background, child scene and touch areas. A touch goes to the
 * child scene first, then to the touch areas under it, the last registered first. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {
	private Background mBackground;
	private Scene mChildScene;
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();

	public Background getBackground() { return mBackground; }

	public void setBackground(Background pBackground) { mBackground = pBackground; }

	/** Whether the background is drawn; nothing is drawn here. */
	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public Scene getChildScene() { return mChildScene; }

	public void setChildScene(Scene pChildScene) { mChildScene = pChildScene; }

	public void registerTouchArea(Sprite pTouchArea) { mTouchAreas.add(pTouchArea); }

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) return true;
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Sprite area = mTouchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) return true;
		}
		return false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null) mChildScene.onUpdate(pSecondsElapsed);
	}
}
