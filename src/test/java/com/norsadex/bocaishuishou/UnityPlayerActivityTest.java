/*
 * Robolectric tests that launch UnityPlayerActivity against the stub SDKs and check it mostly
 * through what those stubs write to the log, plus the toasts and dialogs it shows. The sign-in
 * flag and the billing answer are both static, so each test resets the first before launch and the
 * second after it ends. Without these resets, one test's state could leak into the next. A test
 * steers a purchase by calling BillingAnswer.set before the Pay call whose answer it wants to
 * control.
 */
package com.norsadex.bocaishuishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.BillingAnswer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() throws Exception {
        // The field is static (setBoolean takes null as its target), so a value left by an earlier
        // test could carry over. Setting it to false before setup makes every test start signed
        // out.
        Field signedIn = UnityPlayerActivity.class.getDeclaredField("MiLogintype");
        signedIn.setAccessible(true);
        signedIn.setBoolean(null, false);
        // setup() drives the activity through create, start and resume and makes it visible, so
        // the player has already been resumed exactly once before any test body runs.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void unpaid() {
        // Without this, a test that set 0 or -18005 would make later Pay calls in other tests
        // succeed.
        BillingAnswer.unpaid();
    }

    /**
     * logged matches a substring of any message under the tag, while count below needs the whole
     * message to be equal, so count("Unity", "resume") ignores longer messages that merely contain
     * the word.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    private static int count(String tag, String text) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(text)).count();
    }

    @Test
    public void appStartsSdksAndShowsThePlayer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(logged("Gs", "initSDK"));
        assertTrue(logged("MimoSdk", "init YOUR_APP_ID"));
        assertTrue(logged("MiCommplatform", "Init appId=YOUR_APP_ID"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
        assertTrue(logged("Gs", "init UnityPlayerActivity"));
        // The interstitial is loaded during launch, and the stub loader calls onAdLoaded before
        // returning, so "ad loaded" is already in the log here.
        assertTrue(logged("MimoSdk", "load AD_INTERSTITIAL YOUR_INSERT_ID"));
        assertTrue(logged(UnityPlayerActivity.TAG, "ad loaded"));
    }

    @Test
    public void lifecycleAndInputReachThePlayer() {
        assertEquals(1, count("Unity", "resume"));
        controller.pause();
        assertEquals(1, count("Unity", "pause"));
        // TRIM_MEMORY_RUNNING_LOW must not reach the player, while RUNNING_CRITICAL and
        // onLowMemory each must: 0 after the first call, then 1 + 1 = 2.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(0, count("Unity", "lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        assertEquals(2, count("Unity", "lowMemory"));
        activity.onConfigurationChanged(new Configuration());
        assertTrue(logged("Unity", "configurationChanged"));
        activity.onWindowFocusChanged(true);
        assertTrue(logged("Unity", "windowFocusChanged true"));

        long now = SystemClock.uptimeMillis();
        // This constructor builds an ACTION_MULTIPLE event carrying the characters "ab". The stub
        // logs the event's toString, whose action name is what the next line looks for.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0)));
        assertTrue(logged("Unity", "ACTION_MULTIPLE"));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(logged("Unity", "action=ACTION_DOWN"));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(logged("Unity", "action=ACTION_UP"));
        // Only the return value is checked for the touch event, because "ACTION_DOWN" is already
        // in the log from the key event above.
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        assertTrue(logged("Unity", "ACTION_HOVER_MOVE"));

        // Destroying must quit the player exactly once, even though stop comes first.
        controller.stop().destroy();
        assertEquals(1, count("Unity", "quit"));
    }

    @Test
    public void payBeforeSignInSignsInFirst() {
        // While signed out, Pay only starts the sign-in and shows a toast; the stub signs in with
        // code 0 at once, but no order is placed on this call.
        activity.Pay(2, "Shop", "OnPay");
        assertTrue(logged("MiCommplatform", "miLogin"));
        assertEquals("请登陆后再发起支付", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("MiCommplatform", "miUniPay"));
    }

    @Test
    public void unpaidPaymentSendsNothing() {
        // The first Pay only signs in, and resetting the toasts lets the test show that the unpaid
        // second call shows none. The test expects product 2 to become an order for amount 20 with
        // no product code.
        activity.Pay(2, "Shop", "OnPay");
        ShadowToast.reset();
        activity.Pay(2, "Shop", "OnPay");
        assertTrue(logged("MiCommplatform", "amount=20 product=null"));
        assertFalse(logged("Unity", "UnitySendMessage"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void paidPaymentTellsTheGame() {
        activity.Pay(2, "Shop", "OnPay");
        // The paid answer is set only after the sign-in call, so it applies to the order itself.
        // Product 13 is expected to order amount 4.
        BillingAnswer.set(0);
        activity.Pay(13, "Shop", "OnPay");
        assertTrue(logged("MiCommplatform", "amount=4 product=null"));
        assertTrue(logged("Unity", "UnitySendMessage Shop.OnPay: Success"));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productBcss1IsBoughtOrAlreadyOwned() {
        activity.Pay(1, "Shop", "OnPay");
        BillingAnswer.set(0);
        activity.Pay(1, "Shop", "OnPay");
        assertTrue(logged("MiCommplatform", "product=bcss1 count=1"));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        BillingAnswer.set(-18005);
        activity.Pay(1, "Shop", "OnPay");
        assertEquals("已购买过，无需购买，可直接使用", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("Unity", "UnitySendMessage"));
    }

    @Test
    public void musicSettingIsSent() {
        activity.isMusicEnaled("Audio", "OnMusic");
        assertTrue(logged("Unity", "UnitySendMessage Audio.OnMusic: true"));
    }

    @Test
    public void pauseAsksGsForPopUpAndInterstitial() {
        activity.PauseGame();
        assertTrue(logged("Gs", "pause pop-up"));
        assertTrue(logged("Gs", "interstitial YOUR_INSERT_ID"));
    }

    @Test
    public void miadsShowsTheLoadedInterstitial() {
        activity.miads();
        assertTrue(logged("MimoSdk", "show AD_INTERSTITIAL YOUR_INSERT_ID"));
        assertTrue(logged(UnityPlayerActivity.TAG, "onAdPresent"));
        // The stub's show uses the ad up, so a count of 2 means one load at launch and one more
        // after the ad was shown.
        assertEquals(2, count("MimoSdk", "load AD_INTERSTITIAL YOUR_INSERT_ID"));
    }

    @Test
    public void exitAsksToConfirmAndShowsGsAds() {
        activity.Exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提醒", shadowOf(dialog).getTitle().toString());
        assertEquals("你要退出游戏了吗？^.^", shadowOf(dialog).getMessage().toString());
        assertEquals("确定退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertTrue(logged("Gs", "exit pop-up"));
        assertTrue(logged("Gs", "banner YOUR_BANNER_ID"));
    }

    @Test
    public void payVersionDataIsSent() {
        activity.GetJsonUpdateDataStringReturn();
        // The game object and method are fixed here and are not passed by the caller.
        assertTrue(logged("Unity", "UnitySendMessage PlatformSetting.GetJsonUpdateDataStringReturn: {}"));
    }

    @Test
    public void configurationsAreSent() {
        activity.GetConfigurations("Settings", "OnConfigurations");
        assertTrue(logged("Unity", "UnitySendMessage Settings.OnConfigurations: {}"));
    }

    @Test
    public void newIntentIsKept() {
        Intent intent = new Intent("next");
        controller.newIntent(intent);
        // This holds only if the activity replaces its intent on a new one; otherwise getIntent
        // would still return the launch intent.
        assertSame(intent, activity.getIntent());
    }
}
