// Stand-in for the Gs ad SDK: no ad is shown; it logs what it would show on which id and answers.
package com.android.gs.mi;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class GsAd {
    private static final String TAG = "Gs";

    public static void displayInsert(Activity activity, String adId, GsCallback callback) {
        Log.i(TAG, "interstitial " + adId);
        callback.result(new GsResult());
    }

    public static void displayBanner(Activity activity, String adId, FrameLayout container, GsCallback callback) {
        Log.i(TAG, "banner " + adId + " in " + container.getClass().getSimpleName());
        callback.result(new GsResult());
    }
}
