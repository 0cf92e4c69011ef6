/* Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: the stand-in atlas packs nothing. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	/**
	 * Ignores spacing and padding, which AndEngine's keeps for packing.
	 */
	public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
	}
}
