package com.music.qishui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.music.qishui.activity.HomeSplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The host's part in tests: the backend stand-in, the main looper, and starting the app as Android would. */
public final class AppHost {
    /**
     * One server for every test in the JVM, made on the first server() call.
     */
    public static StubServer server;
    /** The activities a test started, closed after it (they would otherwise stay subscribed to events). */
    public static final List<ActivityController<?>> started = new ArrayList<>();

    public static void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.close();
        }
        started.clear();
        // Settling after the closes runs destroy work posted to the looper before the next test
        // starts.
        settle();
    }

    /** Starts the backend stand-in once and points the app's base URLs at it. */
    public static StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            // launch calls server() first, so the property is set before the app reads its base
            // URLs.
            System.setProperty("qishui.server", server.url());
        }
        return server;
    }

    /** Runs the main looper, advancing its clock, until the condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time; the looper's clock moves 50 ms per round whether or not
        // that much time has passed.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // idleFor moves the looper clock and runs delayed posts that fall due; the sleep gives
            // network threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending work on the main looper and the server finish. */
    public static void settle() {
        // 20 rounds: 1 s of looper time and at least 200 ms of real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void click(View view) {
        // Idling first runs pending layout and posts; idling after runs what the click posted,
        // even if it threw.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the launcher activity, as the launcher does. */
    public static ActivityController<HomeSplashActivity> launch() {
        server();
        // The package manager knows the app under its uid, as on a device.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // Gives the app external storage, used for its cache and saved files.
        ShadowEnvironment.addExternalDir("sdcard");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), HomeSplashActivity.class.getName());
        // setup() takes the activity through create, start, post-create, resume and visible.
        ActivityController<HomeSplashActivity> splash = Robolectric.buildActivity(HomeSplashActivity.class, intent).setup();
        started.add(splash);
        return splash;
    }

    /** The consent dialog, once it shows. */
    public static Dialog consentDialog() {
        // Only the latest dialog is checked: a dialog shown after the consent dialog would be
        // returned instead.
        waitFor("the consent dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity the app started, built and shown as Android would. */
    public static <T extends Activity> ActivityController<T> nextStarted(Class<T> type) {
        // peek waits without taking the intent; getNext then takes it off the queue.
        waitFor(type.getSimpleName() + " to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        // Another activity started first fails the test; it is not skipped.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** A new user's first start: consent, device login, the splash ad, then the main screen. */
    public static ActivityController<MainActivity> startApp() {
        ActivityController<HomeSplashActivity> splash = launch();
        click(consentDialog().findViewById(com.hhjz.pdlib.R.id.bt_sure));
        return leaveSplash(splash);
    }

    /** The main screen that the splash screen goes on to; the splash screen, finished, is destroyed. */
    public static ActivityController<MainActivity> leaveSplash(ActivityController<HomeSplashActivity> splash) {
        ActivityController<MainActivity> main = nextStarted(MainActivity.class);
        // Only a finishing splash screen is closed here; one still running stays in started until
        // closeAll.
        if (splash.get().isFinishing()) {
            splash.close();
            started.remove(splash);
        }
        settle();
        return main;
    }
}
