/* Stand-in for AndEngine's BuildableBitmapTextureAtlas: regions keep their own sizes, so building
 * packs nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

/**
 * build returns this and ignores the builder, unlike AndEngine, which packs the added sources with
 * it.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
		return this;
	}
}
