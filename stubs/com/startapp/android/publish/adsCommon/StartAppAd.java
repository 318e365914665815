// Stand-in for StartApp's ads: there is no ad network here, so nothing is shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        // Only logs; no ad is shown.
        Log.d("StartAppAd", "showAd");
    }

    public static void onBackPressed(Context context) {
        Log.d("StartAppAd", "onBackPressed");
    }
}
