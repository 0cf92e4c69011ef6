/* Stand-in for AndEngine's Entity (nothing is drawn): position (centre, y up, in the parent's units),
 * size, scale, z-index and children. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Entity {
	private float mX, mY, mScaleX = 1, mScaleY = 1;
	private float mWidth, mHeight;
	private int mZIndex;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public void setY(float pY) { mY = pY; }

	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }

	public void setZIndex(int pZIndex) { mZIndex = pZIndex; }

	/** Whether the point, in the parent's units, lies on this entity as scaled. */
	public boolean contains(float pX, float pY) {
		// AndEngine's contains takes scene coordinates through the full transform, whereas this
		// uses parent units with position and scale only.
		return Math.abs(pX - mX) <= mWidth * mScaleX / 2 && Math.abs(pY - mY) <= mHeight * mScaleY / 2;
	}

	/** Whether the two boxes overlap; both must have the same parent. */
	public boolean collidesWith(Entity pOther) {
		return Math.abs(mX - pOther.mX) < (mWidth * mScaleX + pOther.mWidth * pOther.mScaleX) / 2
				&& Math.abs(mY - pOther.mY) < (mHeight * mScaleY + pOther.mHeight * pOther.mScaleY) / 2;
	}

	public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(Entity pEntity) {
		// AndEngine's attachChild throws IllegalStateException when the entity already has a
		// parent, whereas this moves it silently.
		pEntity.detachSelf();
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachSelf() {
		if (mParent == null) return false;
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	/** Orders the children by z-index, keeping the order of equal ones. */
	public void sortChildren() {
		Collections.sort(mChildren, (a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (Entity child : new ArrayList<Entity>(mChildren)) child.onUpdate(pSecondsElapsed);
	}
}
