/* Stand-in for AndEngine's Text: its characters; like the engine's, it refuses text longer
 * than the capacity it was made with. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), null, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	public CharSequence getText() { return mText; }

	public void setText(CharSequence pText) {
		// AndEngine's throws OutOfCharactersException here rather than IllegalArgumentException.
		if (pText.length() > mCharactersMaximum) throw new IllegalArgumentException("Text is longer than its capacity: " + pText);
		mText = pText;
	}
}
