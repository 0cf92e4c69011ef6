/* Stand-in for AndEngine's AnimatedSprite: a sprite of one tile of its tiled region, which keeps the
 * current tile; animating only changes drawing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * The tile never advances here, so getCurrentTileIndex keeps its value while animating, unlike
	 * in AndEngine's.
	 */
	public void animate(long pFrameDurationEach) {
	}

	public void stopAnimation(int pTileIndex) {
		setCurrentTileIndex(pTileIndex);
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(int pTileIndex) { mCurrentTileIndex = pTileIndex; }
}
