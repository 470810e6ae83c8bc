/*
 * Hosts the Unity player as the whole content view and forwards lifecycle, focus, configuration,
 * memory and input events to it. Unity scripts call the public methods by name, and results go
 * back through UnityPlayer.UnitySendMessage to the game object and method the caller named.
 * Payment needs an earlier successful game center login, kept in a static flag; Pay starts that
 * login first when the flag is unset. One interstitial ad worker is created in onCreate and loaded
 * again after a present, click or dismiss whenever it is not ready, so a later miads call can show
 * it.
 */
package com.norsadex.bocaishuishou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.gs.mi.GsAd;
import com.android.gs.mi.GsCallback;
import com.android.gs.mi.GsResult;
import com.android.support.sdk.Gs;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

public class UnityPlayerActivity extends Activity {
    /**
     * Created in onCreate and used by every lifecycle and input override below, so all of them
     * expect it to be non-null.
     */
    protected UnityPlayer mUnityPlayer;
    public final static String TAG = "bcss";

    /**
     * Static, so a successful login survives recreation of the activity within the same process;
     * it is set only in MiLogin's success branch and never cleared here.
     */
    private static boolean MiLogintype= false;
    /**
     * Game object and method name from the last Pay call; payinmi's callback reads them when the
     * purchase finishes, so a second Pay before that callback changes where the reply goes.
     */
    String gameobject = "";
    String methodname = "";
    /**
     * Purchase index stored by Pay; 1 selects the product-code path, and any other value selects
     * the price from getmoney.
     */
    int payindex;
    /**
     * Interstitial worker built in miadsinit; it stays null if the factory throws, and every use
     * sits in a try block whose exception is swallowed.
     */
    private IAdWorker mAdWorker;
    /**
     * Assigned only here, so isMusicEnaled always reports true.
     */
    private boolean musicEnabled = true;

    private static final String BANNER_ID = "YOUR_BANNER_ID";
    private static final String INSERT_ID = "YOUR_INSERT_ID";

    // Setup activity layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        // The UnityPlayer is itself the view, so it fills the whole window.
        setContentView(mUnityPlayer);
        // Focus lets key events reach the activity, and the overrides at the bottom pass them on
        // to Unity.
        mUnityPlayer.requestFocus();
        Gs.init(this);
        // Preloads the first interstitial so a later miads call can show it without waiting.
        miadsinit(this);
    }
    /**
     * Builds the interstitial worker on the window's decor view, then requests the first load; the
     * listener tops the worker up by loading again whenever it reports not ready.
     */
    private void miadsinit (Context context){
        try {
            mAdWorker = AdWorkerFactory.getAdWorker(context,(ViewGroup) getWindow().getDecorView(), new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.e(TAG, "onAdPresent");
                    // Loads the next ad right after this one is shown, so the next miads call
                    // finds one ready; the isReady check avoids a second load while one is already
                    // loaded.
                    try {
                        if (!mAdWorker.isReady()) {
                            mAdWorker.load(INSERT_ID);
                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "onAdClick");
                    // The same top-up as in onAdPresent, run after a click.
                    try {
                        if (!mAdWorker.isReady()) {
                            mAdWorker.load(INSERT_ID);
                        }
                    }catch (Exception e){

                    }

                }

                @Override
                public void onAdDismissed() {
                    Log.e(TAG, "onAdDismissed");
                    // The same top-up, run after the ad is closed.
                    try {
                        if (!mAdWorker.isReady()) {
                            mAdWorker.load(INSERT_ID);
                        }
                    }catch (Exception e){

                    }

                }

                @Override
                public void onAdFailed(String errorCode) {
                    Log.e(TAG, "onAdFailed");
                    // No retry here; the next load happens only on a later present, click, dismiss
                    // or miads call.
                    Toast.makeText(UnityPlayerActivity.this, "加载插屏广告失败,错误码：" + errorCode, Toast.LENGTH_LONG).show();

                }

                @Override
                public void onAdLoaded(int size) {
                    Log.e(TAG, "ad loaded");
                }

                @Override
                public void onStimulateSuccess() {

                }
            }, AdType.AD_INTERSTITIAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the factory call failed; a null worker then throws into the empty catch,
        // and no ad is loaded.
        try {
            if (!mAdWorker.isReady()) {
                mAdWorker.load(INSERT_ID);
            }
        }catch (Exception e){

        }

    }
    // mi pay
    public void Pay(int payIndex,String gameObject,String methodName) {
        // The request is stored before the login check so the payment callbacks can route the
        // result. Index 1 takes the product-code path and any other index a direct amount
        // purchase.
        payindex = payIndex;
        gameobject = gameObject;
        methodname = methodName;
        if(MiLogintype) {
            if(payindex==1){
                paypros();
            }else {
                payinmi();
            }
        }else{
            // Not logged in: login starts and this purchase is dropped, so the game must call Pay
            // again after login succeeds.
            MiLogin();
            Toast.makeText(this,"请登陆后再发起支付",Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Charges getmoney(payindex) yuan under a fresh random order id; for example, index 5 charges
     * 30, and index 99 falls to getmoney's default of 1.
     */
    public void payinmi() {
        int myuan = getmoney(payindex);
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());//订单号唯一
        // A constant string, the same for every user and every order.
        miBuyInfo.setCpUserInfo("cpUserInfo");
        miBuyInfo.setAmount(myuan);// 人民币计费, 单位:元

        try {
            MiCommplatform.getInstance().miUniPay(this, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int i) {
                    // Only result 0 notifies Unity, with the literal "Success"; every other code
                    // is ignored, so Unity hears nothing for it.
                    switch (i) {
                        case 0:
                            // 购买成功
                            UnityPlayer.UnitySendMessage(gameobject, methodname, "Success");
                            Toast.makeText(UnityPlayerActivity.this, "购买成功", Toast.LENGTH_LONG).show();
                            break;
                        default:
                            break;
                    }
                }
            });
        } catch (RemoteException e) {
            // The remote call failed before any callback; the error is only logged and no reply
            // reaches Unity.
            e.printStackTrace();
        }
    }
    /**
     * Buys the fixed product code "bcss1" with count 1 instead of an amount. Unlike payinmi, this
     * path only shows toasts and never calls UnitySendMessage, so Unity gets no result from it.
     */
    public void paypros() {

        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());//订单号唯一
        miBuyInfo.setProductCode("bcss1");
        miBuyInfo.setCount(1);
        try {
            MiCommplatform.getInstance().miUniPay(this, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int i) {
                    switch (i) {
                        case 0:
                            // 购买成功
                            Toast.makeText(UnityPlayerActivity.this, "购买成功", Toast.LENGTH_LONG).show();
                            break;
                        // Gets its own message instead of falling through to default.
                        case -18005:
                            // 已购买过无需购买，可直接使用
                            Toast.makeText(UnityPlayerActivity.this, "已购买过，无需购买，可直接使用", Toast.LENGTH_LONG)
                                    .show();
                            break;
                        default:
                            break;
                    }
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    // mi account login
    private void MiLogin() {
        // The result arrives through the listener. Only code 0 sets the static flag; any other
        // code leaves it as it was, so while it is still unset the next Pay starts login again.
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {
                switch (i) {
                    case 0:
                        MiLogintype = true;
                        // The uid and session id are read and discarded; nothing here stores or
                        // checks them.
                        miAccountInfo.getUid();
                        miAccountInfo.getSessionId();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Maps index 1 to 15 to a display name; any other index returns the empty string.
     */
    private String getProps(int payIndex) {
        String props = "";
        switch (payIndex) {
            case 1:
                props = "新手礼包";
                break;

            case 2:
                props = "双倍金币";
                break;

            case 3:
                props = "体力礼包";
                break;
            case 4:
                props = "金币礼包";
                break;
            case 5:
                props = "大堆金币";
                break;
            case 6:
                props = "少量钻石";
                break;
            case 7:
                props = "钻石礼包";
                break;
            case 8:
                props = "大量钻石";
                break;
            case 9:
                props = "一键满级";
                break;
            case 10:
                props = "海王宝藏";
                break;
            case 11:
                props = "通关奖励";
                break;
            case 12:
                props = "危险来袭";
                break;
            case 13:
                props = "复活吧波派";
                break;
            case 14:
                props = "角色礼包";
                break;
            case 15:
                props = "畅玩礼包";
                break;
        }
        return props;
    }
    /**
     * Price in whole yuan for each index, the unit payinmi passes to setAmount. For example, index
     * 8 gives 29, and indexes outside 1 to 15, including 0 or negatives, keep the starting value
     * 1.
     */
    private int getmoney(int payIndex) {
        int props = 1;
        switch (payIndex) {
            case 1:
                props = 1;
                break;

            case 2:
                props = 20;
                break;

            case 3:
                props = 10;
                break;
            case 4:
                props = 12;
                break;
            case 5:
                props = 30;
                break;
            case 6:
                props = 2;
                break;
            case 7:
                props = 14;
                break;
            case 8:
                props = 29;
                break;
            case 9:
                props = 20;
                break;
            case 10:
                props = 14;
                break;
            case 11:
                props = 20;
                break;
            case 12:
                props = 3;
                break;
            case 13:
                props = 4;
                break;
            case 14:
                props = 20;
                break;
            case 15:
                props = 1;
                break;
        }
        return props;
    }

    /**
     * Replies with the flag as the text "true" or "false", so the Unity side must parse a string.
     */
    public void isMusicEnaled(String gameObject, String methodName) {
        Log.d("isMusicEnaled", "musicEnabled : " + musicEnabled);
        UnityPlayer.UnitySendMessage(gameObject, methodName, String.valueOf(musicEnabled));
    }

    /**
     * Runs Gs.sp with a click listener that only logs, then asks GsAd for the interstitial with a
     * callback that ignores the result.
     */
    public void PauseGame(){
        Log.d("PauseGame", "PauseGame!");

        Gs.sp(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("@@", "click displayPopUp");
            }
        });

        // insert
        GsAd.displayInsert(this, INSERT_ID, new GsCallback() {
            @Override
            public void result(GsResult gsResult) {

            }
        });
    }
    /**
     * Posted to the UI thread because the ad worker shows views. When no ad is ready, it only
     * starts a load and shows nothing, so another call is needed after onAdLoaded.
     */
    public void miads(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    if (mAdWorker.isReady()) {
                        mAdWorker.show();
                    } else {
                        mAdWorker.load(INSERT_ID);
                    }
                }catch (Exception e){
                }
            }
        });

    }


    public void MoreGame()
    {
        Log.d("MoreGame", "MoreGame!");
    }

    /**
     * The dialog is posted to the UI thread; Gs.se and the banner below then run at once, without
     * waiting for the player's answer.
     */
    public void Exit()
    {
        Log.d("Exit", "exit!");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(UnityPlayerActivity.this)
                        .setTitle("提醒")
                        .setMessage("你要退出游戏了吗？^.^")
                        .setNegativeButton("确定退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Ends the whole process, Unity included, instead of finishing
                                // only the activity.
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        }).show();
                // Set after show; it blocks only outside touches, and the back key can still
                // dismiss the dialog because cancelable keeps its default.
                dialog.setCanceledOnTouchOutside(false);
            }
        });

        Gs.se(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("@@", "click displayExit");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // banner
        FrameLayout container = getWindow().getDecorView().findViewById(android.R.id.content);
        // The banner goes into android.R.id.content, the same container setContentView filled with
        // the Unity view.
        GsAd.displayBanner(this, BANNER_ID, container, new GsCallback() {
            @Override
            public void result(GsResult gsResult) {

            }
        });
    }

    void ConnectToUpdateLevelDifficulty(String gameObject, String functionName, String level) {
    }
    /**
     * Replies to the fixed object PlatformSetting, not a caller-named one, and passes on getJson's
     * null if the asset is missing or unreadable.
     */
    void GetJsonUpdateDataStringReturn(){
        String returnMessage = getJson("PayVersionJson");
        UnityPlayer.UnitySendMessage("PlatformSetting", "GetJsonUpdateDataStringReturn", returnMessage);
    }
    void GetAnnouncementAndNewActivityData(String gameObject, String functionName) {

    }

    void GetNetworkAwardData(String gameObject, String functionName) {

    }

    void Init(String componentName){}

    /**
     * Reads an asset line by line and joins the lines with no separator, so lines "a" and "b" give
     * "ab" and line breaks are lost. Both streams close through try-with-resources; any
     * IOException, including a missing file, returns null.
     */
    private String getJson(String fileName) {
        try (InputStream is = getResources().getAssets().open(fileName);
             BufferedReader bufReader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            String result = "";
            while ((line = bufReader.readLine()) != null){
                result += line;
            }
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the text of the asset Configurations.txt to the object and method the caller named.
     */
    public void GetConfigurations(String gameObject, String functionName) {
        String result = getJson("Configurations.txt");
        Log.d("GetConfigurations ", result);
        UnityPlayer.UnitySendMessage(gameObject, functionName, result);
    }

    void ConnectToUpdateRankingData(String gameObject, String functionName) {

    }

    void SendButtonInfo(String gameObject, String functionName, String data) {

    }

    void SendLevelInfo(String gameObject, String functionName, String level_name, boolean is_pass, long score, int duration) {

    }


    void SendUserInfo(String gameObject, String functionName, String user_name, String user_phone, String user_address) {

    }

    void PutUserSignInInfo(String gameObject, String functionName) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Lets later getIntent calls see the newest launch intent; nothing else reacts to it here.
        this.setIntent(intent);
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // Shuts Unity down before the activity's own teardown.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {

        // Unity pauses after the platform callback and resumes after super.onResume, so the player
        // never runs while the activity is paused.
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {

        super.onResume();
        mUnityPlayer.resume();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level reaches Unity; milder and background trim levels are
        // ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events, such as repeated keys or character strings, go straight to
        // Unity. Other key events take normal dispatch, which reaches onKeyDown and onKeyUp below
        // and from there Unity as well.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * These return whatever Unity's injectEvent returns and never call super, so the Activity's
     * default key and touch handling, such as back finishing the activity, does not run.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)         { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)       { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)              { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)      { return mUnityPlayer.injectEvent(event); }
}
