/* Stand-in for AndEngine's SoundManager: no sound pool here, so there is nothing to pause. */
package org.andengine.audio.sound;

public class SoundManager {
	public void onPause() {
	}
}
