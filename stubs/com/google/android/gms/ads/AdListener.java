// Stand-in for Google Mobile Ads' AdListener: there is no ad network here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded exists here; the real AdListener also has failure callbacks.
     */
    public void onAdLoaded() {
    }
}
