// Stand-in for the Mimo ad SDK: one ad slot.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    boolean isReady();

    void load(String adId);

    void show();
}
