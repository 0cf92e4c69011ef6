/* Stand-in for AndEngine's TiledTextureRegion. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	/**
	 * Keeps one size for every tile, unlike AndEngine's, which keeps a region per tile.
	 */
	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() { return mTileCount; }
}
