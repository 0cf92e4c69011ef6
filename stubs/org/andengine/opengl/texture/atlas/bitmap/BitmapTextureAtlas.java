/* Stand-in for AndEngine's BitmapTextureAtlas: nothing is uploaded; it only keeps whether it is
 * loaded. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}

	@Override
	public void load() {
		// This is set at once, whereas AndEngine's load only queues the texture and sets it after
		// the upload.
		mLoadedToHardware = true;
	}

	@Override
	public void unload() {
		mLoadedToHardware = false;
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
