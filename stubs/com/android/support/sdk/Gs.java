// Stand-in for the Gs ad SDK: no pop-up is shown; it logs what it would show.
package com.android.support.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

public class Gs {
    private static final String TAG = "Gs";

    public static void initSDK(Context context) {
        Log.i(TAG, "initSDK");
    }

    public static void init(Activity activity) {
        Log.i(TAG, "init " + activity.getClass().getSimpleName());
    }

    /** The pause pop-up. */
    public static void sp(Activity activity, View.OnClickListener listener) {
        Log.i(TAG, "pause pop-up");
    }

    /** The exit pop-up. */
    public static void se(Activity activity, View.OnClickListener exitListener, View.OnClickListener cancelListener) {
        Log.i(TAG, "exit pop-up");
    }
}
