/* Stand-in for AndEngine's ParallaxBackground: keeps its entities and their parallax factors. */
package org.andengine.entity.scene.background;

import org.andengine.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public class ParallaxBackground extends Background {
	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	/**
	 * Ignores the colour, which AndEngine's ParallaxBackground sets as its background colour.
	 */
	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) { mParallaxEntities.add(pParallaxEntity); }

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Entity mEntity;

		public ParallaxEntity(float pParallaxFactor, Entity pEntity) {
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
		}
	}
}
