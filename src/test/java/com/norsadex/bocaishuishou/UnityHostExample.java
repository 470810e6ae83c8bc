package com.norsadex.bocaishuishou;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Android launches the app, then this plays Unity's part and calls the activity as the game's scripts do.
 * Run: mvn -q test -Dtest=UnityHostExample -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        activity.GetConfigurations("GameSetting", "OnConfigurations");
        activity.GetJsonUpdateDataStringReturn();
        activity.isMusicEnaled("AudioManager", "OnMusicEnabled");
        activity.Pay(2, "Shop", "OnPayResult");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        activity.Pay(2, "Shop", "OnPayResult");
        activity.PauseGame();
        activity.miads();
        activity.Exit();
        System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
