// Stand-in for the Gs ad SDK: the answer to an ad call.
package com.android.gs.mi;

public interface GsCallback {
    void result(GsResult result);
}
