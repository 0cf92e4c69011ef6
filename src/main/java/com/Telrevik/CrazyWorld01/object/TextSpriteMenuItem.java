/*
 * A menu item whose label is drawn by a Text child rather than baked into the texture.
 */
package com.Telrevik.CrazyWorld01.object;

import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A SpriteMenuItem with a line of text centred on it; the text is its child, so it scales with it.
 */
public class TextSpriteMenuItem extends SpriteMenuItem {
	public TextSpriteMenuItem(int pID, TextureRegion pTextureRegion, Font pFont, String pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pID, pTextureRegion, pVertexBufferObjectManager);
		// Child coordinates are local to the sprite, so half its width and height put the text's
		// centre on the sprite's centre wherever the item is placed.
		attachChild(new Text(getWidth() / 2, getHeight() / 2, pFont, pText, pVertexBufferObjectManager));
	}
}
