/* Stand-in for AndEngine's Font: its typeface; glyphs are never rendered here. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;

	public Font(Typeface pTypeface) {
		mTypeface = pTypeface;
	}

	public Typeface getTypeface() { return mTypeface; }

	public void load() {
	}

	public void prepareLetters(char... pCharacters) {
	}
}
