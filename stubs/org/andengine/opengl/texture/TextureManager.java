/* Stand-in for AndEngine's TextureManager: a handle; textures are not uploaded anywhere here. */
package org.andengine.opengl.texture;

public class TextureManager {
}
