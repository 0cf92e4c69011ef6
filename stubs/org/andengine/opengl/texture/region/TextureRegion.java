/* Stand-in for AndEngine's TextureRegion: the size of its image. */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	/**
	 * Takes no texture or position, unlike AndEngine's.
	 */
	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() { return mWidth; }

	@Override
	public float getHeight() { return mHeight; }
}
