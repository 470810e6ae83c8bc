// Stand-in for the Xiaomi game center (sign-in and billing): it signs a local account in and never takes money.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    /** Unpaid: neither 0 (paid) nor -18005 (bought before). Only a test sets another answer. */
    static int payAnswer = -1;

    public static void Init(Context context, MiAppInfo appInfo) {
        Log.i(TAG, "Init " + appInfo);
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo account = new MiAccountInfo("local", UUID.randomUUID().toString());
        Log.i(TAG, "miLogin signs in " + account.getUid());
        listener.finishLoginProcess(0, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) throws RemoteException {
        Log.i(TAG, "miUniPay " + buyInfo + " answers " + payAnswer);
        listener.finishPayProcess(payAnswer);
    }
}
