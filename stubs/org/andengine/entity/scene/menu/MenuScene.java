/* Stand-in for AndEngine's MenuScene: its items, a centred column layout, and the listener called
 * when a touch is released on an item. */
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class MenuScene extends Scene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		mCamera = pCamera;
	}

	/**
	 * AndEngine's addMenuItem also attaches the item as a child and registers it as a touch area,
	 * whereas here it is only listed.
	 */
	public void addMenuItem(IMenuItem pMenuItem) { mMenuItems.add(pMenuItem); }

	public int getMenuItemCount() { return mMenuItems.size(); }

	public IMenuItem getMenuItem(int pIndex) { return mMenuItems.get(pIndex); }

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pListener) { mOnMenuItemClickListener = pListener; }

	/** Stacks the items in a column centred on the camera, the first on top. */
	public void buildAnimations() {
		float height = 0;
		for (IMenuItem item : mMenuItems) height += item.getHeight();
		float top = mCamera.getCenterY() + height / 2;
		for (IMenuItem item : mMenuItems) {
			item.setPosition(mCamera.getCenterX(), top - item.getHeight() / 2);
			top -= item.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (super.onSceneTouchEvent(pSceneTouchEvent)) return true;
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (IMenuItem item : mMenuItems) {
			if (item.contains(x, y)) {
				// With no listener set, a release on an item throws NullPointerException here,
				// whereas AndEngine's checks for null and returns false.
				return !pSceneTouchEvent.isActionUp() || mOnMenuItemClickListener.onMenuItemClicked(this, item, x - item.getX(), y - item.getY());
			}
		}
		return false;
	}
}
