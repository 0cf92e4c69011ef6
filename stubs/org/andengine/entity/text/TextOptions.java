/* Stand-in for AndEngine's TextOptions. */
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
