/* Stand-in for AndEngine's TouchEvent: a point in scene units and a MotionEvent action. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final float mX, mY;
	private final int mAction;

	public TouchEvent(float pX, float pY, int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }

	public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
}
