/* Stand-in for AndEngine's ScreenOrientation; the manifest sets the activity's orientation. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * AndEngine's also has LANDSCAPE_SENSOR, PORTRAIT_FIXED and PORTRAIT_SENSOR.
	 */
	LANDSCAPE_FIXED
}
