// Stand-in for the Mimo ad SDK: a plain worker; load makes it ready, show uses the ad up.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new IAdWorker() {
            private String loaded;

            @Override
            public boolean isReady() {
                return loaded != null;
            }

            @Override
            public void load(String adId) {
                // The stub calls onAdLoaded(1) before load returns, unlike the Mimo SDK, which
                // first fetches the ad over the network.
                Log.i("MimoSdk", "load " + type + " " + adId);
                loaded = adId;
                listener.onAdLoaded(1);
            }

            @Override
            public void show() {
                if (loaded == null) {
                    return;
                }
                Log.i("MimoSdk", "show " + type + " " + loaded);
                loaded = null;
                listener.onAdPresent();
            }
        };
    }
}
