/* Stand-in for AndEngine's Camera: the visible rectangle in scene units (y up), its HUD, and the
 * entity it keeps centred on each update. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
	private float mXMin, mYMin;
	private final float mWidth, mHeight;
	private HUD mHUD;
	private Entity mChaseEntity;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() { return mXMin; }

	public float getYMin() { return mYMin; }

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public float getCenterX() { return mXMin + mWidth / 2; }

	public float getCenterY() { return mYMin + mHeight / 2; }

	public void setCenter(float pCenterX, float pCenterY) {
		mXMin = pCenterX - mWidth / 2;
		mYMin = pCenterY - mHeight / 2;
	}

	public HUD getHUD() { return mHUD; }

	public void setHUD(HUD pHUD) { mHUD = pHUD; }

	public void setChaseEntity(Entity pChaseEntity) { mChaseEntity = pChaseEntity; }

	public void onUpdate(float pSecondsElapsed) {
		if (mHUD != null) mHUD.onUpdate(pSecondsElapsed);
		// Centres on the entity's position in its parent's units, whereas AndEngine's uses its
		// scene coordinates; the two differ inside a moved parent.
		if (mChaseEntity != null) setCenter(mChaseEntity.getX(), mChaseEntity.getY());
	}
}
