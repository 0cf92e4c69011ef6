/* Stand-in for AndEngine's MusicManager: a handle the engine gives out when music is enabled. */
package org.andengine.audio.music;

public class MusicManager {
}
