/*
 * Initializes the app-wide SDKs once per process, before any activity starts. It first calls
 * Gs.initSDK, then the MiMo ad SDK with its id, key and token, then the game center platform with
 * an app id and key.
 */
package com.norsadex.bocaishuishou;

import android.app.Application;

import com.android.support.sdk.Gs;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Gs.initSDK(this);
        MimoSdk.init(this, "YOUR_APP_ID", "fake_app_key", "fake_app_token");

        //初始化sdk，注册appId、appKey等相关信息
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_APP_ID");//设置appId
        appInfo.setAppKey("YOUR_APP_KEY");//设置appKey
        MiCommplatform.Init(this, appInfo);

    }

}
