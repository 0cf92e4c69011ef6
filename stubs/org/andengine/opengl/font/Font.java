/* Stand-in for AndEngine's Font: the typeface and size; glyphs are never rendered here. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(Typeface pTypeface, float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public Typeface getTypeface() { return mTypeface; }

	public float getSize() { return mSize; }

	public void load() {
	}

	public void prepareLetters(char... pCharacters) {
	}
}
