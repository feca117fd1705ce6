/*
 * Each test starts the app through AppHost and counts interstitials by the "AdReport" log lines
 * that contain "type 4 action 0". interstitialsShown clears the log, so calling it before an
 * action makes the next count cover that action alone.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.music.qishui.activity.HomeSplashActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.data.AppPrefs;

/** Interstitials between screens and the splash ad on coming back, through the ad stand-in. */
public class AdsTest extends AppTest {

    /** Interstitials shown since the last call. */
    static long interstitialsShown() {
        long shown = ShadowLog.getLogsForTag("AdReport").stream().filter(log -> log.msg.contains("type 4 action 0")).count();
        ShadowLog.clear();
        return shown;
    }

    @Test
    public void switchingTabsShowsAnInterstitial() {
        MainActivity main = AppHost.startApp().get();
        // This discards the interstitials logged during start-up.
        interstitialsShown();
        AppHost.click(main.findViewById(R.id.ll_fenlei));
        assertEquals(1, interstitialsShown());
        AppHost.click(main.findViewById(R.id.ll_fenlei));
        // A second click on the same tab shows no interstitial.
        assertEquals(0, interstitialsShown());
    }

    @Test
    public void comingBackShowsTheSplashAdThenAnInterstitial() {
        ActivityController<MainActivity> main = AppHost.startApp();
        interstitialsShown();
        // Stopping and restarting the main activity stands for leaving the app and coming back.
        // The splash screen must then start and finish before the interstitial is counted.
        main.pause().stop();
        main.start();
        ActivityController<HomeSplashActivity> splash = AppHost.nextStarted(HomeSplashActivity.class);
        AppHost.waitFor("the splash screen to close", () -> splash.get().isFinishing());
        AppHost.settle();
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void aMemberSeesNoAds() {
        MainActivity first = AppHost.startApp().get();
        AppHost.server().setMember(AppPrefs.getUserId(first), true);
        // A second launch reads the member status that was set on the server after the first
        // start.
        ActivityController<MainActivity> main = AppHost.leaveSplash(AppHost.launch());
        assertEquals("1", MyApplication.getUserInfo().getMemberStatus());
        interstitialsShown();
        AppHost.click(main.get().findViewById(R.id.ll_wode));
        main.pause().stop();
        main.start();
        AppHost.settle();
        assertEquals(0, interstitialsShown());
        assertTrue(main.get().mineFragment.isVisible());
    }
}
