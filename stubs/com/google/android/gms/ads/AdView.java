/* Stand-in for Google Mobile Ads' AdView (an ad service, not served here): shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Unlike the public AdView, which is a ViewGroup, this is not a View.
 */
public class AdView {
	public AdView(Context pContext) {
	}
}
