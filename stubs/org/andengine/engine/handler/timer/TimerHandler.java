/* Stand-in for AndEngine's TimerHandler: calls its callback once, when the updates it got add up to
 * its seconds. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		if (!mTimerCallbackTriggered && mSecondsElapsed >= mTimerSeconds) {
			mTimerCallbackTriggered = true;
			mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mTimerCallbackTriggered = false;
		mSecondsElapsed = 0;
	}
}
