/* Stand-in for the Heyzap SDK's VideoAd (an ad service, not served here): with no network no video
 * is ever fetched, so none is available. */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class VideoAd {
	public static boolean isAvailable() {
		return false;
	}

	public static void display(Activity pActivity) {
	}

	public static void fetch() {
	}
}
