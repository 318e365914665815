// Stand-in for Google Mobile Ads' InterstitialAd: there is no ad network here. loadAd finishes
// on the main thread; the ad then counts as loaded, the listener set by then is told, and
// show() only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private AdListener adListener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only logs, even when nothing is loaded; a real interstitial displays the ad.
     */
    public void show() {
        Log.d("InterstitialAd", "show " + adUnitId);
    }
}
