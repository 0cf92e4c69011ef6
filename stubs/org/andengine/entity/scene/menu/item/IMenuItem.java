/* Stand-in for AndEngine's IMenuItem: what a MenuScene needs of an item. */
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	float getX();

	float getY();

	float getHeight();

	void setPosition(float pX, float pY);

	boolean contains(float pX, float pY);
}
