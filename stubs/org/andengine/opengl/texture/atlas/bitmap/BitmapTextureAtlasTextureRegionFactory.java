/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region takes its size from the
 * real asset image under the base path; a missing or unreadable asset throws. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	private static BitmapFactory.Options readBounds(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// AndEngine's logs a failed read and goes on with an empty region, whereas this fails
			// at creation.
			throw new IllegalArgumentException("Failed to load asset: " + sAssetBasePath + pAssetPath, e);
		}
		if (options.outWidth <= 0) throw new IllegalArgumentException("Not an image: " + sAssetBasePath + pAssetPath);
		return options;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
		return new TextureRegion(bounds.outWidth, bounds.outHeight);
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		// The position and the atlas size are ignored, so a region that would not fit is accepted
		// here, whereas AndEngine's throws IllegalArgumentException.
		return createFromAsset(pAtlas, pContext, pAssetPath);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
		return new TiledTextureRegion(bounds.outWidth / pTileColumns, bounds.outHeight / pTileRows, pTileColumns * pTileRows);
	}
}
