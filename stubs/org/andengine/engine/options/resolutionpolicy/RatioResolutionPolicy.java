/* Stand-in for AndEngine's RatioResolutionPolicy: nothing is rendered, so it only takes the ratio. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
