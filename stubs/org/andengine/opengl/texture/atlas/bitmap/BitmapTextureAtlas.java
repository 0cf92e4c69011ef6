/* Stand-in for AndEngine's BitmapTextureAtlas: keeps whether it is loaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private boolean mLoaded;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	@Override
	public void load() { mLoaded = true; }

	@Override
	public void unload() { mLoaded = false; }

	public boolean isLoadedToHardware() { return mLoaded; }
}
