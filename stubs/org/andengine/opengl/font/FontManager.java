/* Stand-in for AndEngine's FontManager: a handle; fonts are not managed on a GPU here. */
package org.andengine.opengl.font;

public class FontManager {
}
