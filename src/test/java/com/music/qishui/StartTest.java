/*
 * Drives the first and later starts of the app through AppHost and checks the results in the saved
 * preferences, the app's user info, the requests the backend recorded and the dialogs shown. Each
 * test begins from AppHost's launch or startApp. The splash test changes a backend switch and
 * restores it afterward. The refusal test swaps the JVM security manager so that ending the
 * process becomes an exception the test can catch.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.music.qishui.activity.HomeSplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import app.data.AppPrefs;

/** The first start: consent, device login and user, splash, main screen. */
public class StartTest extends AppTest {

    @Test
    public void agreeingLogsTheDeviceInAndOpensTheMainScreen() {
        // startApp goes through the consent dialog and the splash to the main screen, so by now
        // agreement, a stored token and the login request must all exist.
        MainActivity main = AppHost.startApp().get();
        assertTrue(AppPrefs.isAgreed(main));
        String userId = AppPrefs.getUserId(main);
        assertEquals(userId, MyApplication.getUserInfo().getUserId());
        assertFalse(AppPrefs.getToken(main).isEmpty());
        assertTrue(AppHost.server().requests().contains("/api/music/wx/login"));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("RingFragment"));
    }

    @Test
    public void theNextStartSkipsConsentAndTheLogin() {
        MainActivity main = AppHost.startApp().get();
        String token = AppPrefs.getToken(main);
        // Counted before relaunching, so any dialog the second start showed, the consent dialog
        // included, would raise the count.
        int dialogs = ShadowDialog.getShownDialogs().size();

        AppHost.leaveSplash(AppHost.launch());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // An unchanged token shows that no new login replaced the stored one.
        assertEquals(token, AppPrefs.getToken(main));
    }

    @Test
    public void leavingTheSplashScreenStopsIt() {
        // Without a splash ad the bar runs on its own for three seconds; the user leaves before its end.
        String before = AppHost.server().setSwitch("splashStatus", "0");
        try {
            ActivityController<HomeSplashActivity> splash = AppHost.launch();
            AppHost.click(AppHost.consentDialog().findViewById(com.hhjz.pdlib.R.id.bt_sure));
            AppHost.waitFor("the bar to move", () -> splash.get().progressBar.getProgress() > 10);
            // Closing the controller destroys the splash screen while its bar is still running; it
            // is taken out of AppHost.started since it is already closed.
            splash.close();
            AppHost.started.remove(splash);
            // Several settle rounds let delayed steps the bar posted come due; none of them may
            // start the next activity.
            for (int i = 0; i < 5; i++) {
                AppHost.settle();
            }
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            AppHost.server().setSwitch("splashStatus", before);
        }
    }

    @Test
    public void refusingConsentEndsTheApp() {
        ActivityController<HomeSplashActivity> splash = AppHost.launch();
        SecurityManager before = System.getSecurityManager();
        // System.exit asks checkExit first, so the exit turns into an exception that carries its
        // status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            AppHost.click(AppHost.consentDialog().findViewById(com.hhjz.pdlib.R.id.bt_cancel));
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(splash.get().isFinishing());
        assertFalse(AppPrefs.isAgreed(splash.get()));
    }
}
