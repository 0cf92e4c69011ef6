/* Stand-in for AndEngine's FontFactory: opens the real asset font under the base path. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static Font createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
		// Drops size, colours and stroke, which AndEngine's stroke font uses.
		return new Font(Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath));
	}
}
