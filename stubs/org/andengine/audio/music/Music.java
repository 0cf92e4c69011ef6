/* Stand-in for AndEngine's Music (no registry serves AndEngine): no audio output, it keeps the
 * playing, looping and released state; a released track refuses every call, as the engine's does. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping, mReleased;

	private void assertNotReleased() {
		if (mReleased) throw new IllegalStateException("This Music was already released.");
	}

	public void play() { assertNotReleased(); mPlaying = true; }

	public void stop() { assertNotReleased(); mPlaying = false; }

	public void release() { assertNotReleased(); mPlaying = false; mReleased = true; }

	public void setLooping(boolean pLooping) { assertNotReleased(); mLooping = pLooping; }

	public boolean isPlaying() { return mPlaying; }

	public boolean isLooping() { return mLooping; }

	public boolean isReleased() { return mReleased; }
}
