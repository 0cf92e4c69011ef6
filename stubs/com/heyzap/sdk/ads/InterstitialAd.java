/* Stand-in for the Heyzap SDK's InterstitialAd (an ad service, not served here): shows nothing. */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
	public static void display(Activity pActivity) {
	}
}
