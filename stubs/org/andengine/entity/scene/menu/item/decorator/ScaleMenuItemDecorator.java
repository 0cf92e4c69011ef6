/* Stand-in for AndEngine's ScaleMenuItemDecorator: hands every call on to the item it wraps; the
 * selected and unselected scales only change drawing, which this stand-in does not do. */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator implements IMenuItem {
	private final IMenuItem mMenuItem;

	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		mMenuItem = pMenuItem;
	}

	@Override
	public int getID() { return mMenuItem.getID(); }

	@Override
	public float getX() { return mMenuItem.getX(); }

	@Override
	public float getY() { return mMenuItem.getY(); }

	@Override
	public float getHeight() { return mMenuItem.getHeight(); }

	@Override
	public void setPosition(float pX, float pY) { mMenuItem.setPosition(pX, pY); }

	@Override
	public boolean contains(float pX, float pY) { return mMenuItem.contains(pX, pY); }
}
