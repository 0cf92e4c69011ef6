/* Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not served here): no network and no
 * UI; a load finishes on the main looper, and show() logs that the ad was shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context pContext) {
	}

	public void setAdUnitId(String pAdUnitId) { mAdUnitId = pAdUnitId; }

	public void setAdListener(AdListener pAdListener) { mAdListener = pAdListener; }

	/**
	 * The load always succeeds here, whereas in the public class it may fail and call
	 * onAdFailedToLoad.
	 */
	public void loadAd(AdRequest pAdRequest) {
		new Handler(Looper.getMainLooper()).post(() -> {
			mLoaded = true;
			if (mAdListener != null) mAdListener.onAdLoaded();
		});
	}

	public boolean isLoaded() { return mLoaded; }

	public void show() {
		Log.i("InterstitialAd", "shown: " + mAdUnitId);
	}
}
