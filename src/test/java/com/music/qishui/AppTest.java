package com.music.qishui;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A test of the app in Robolectric; the activities it started are closed after it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * closeAll also empties AppHost.started, so each test begins with no activities.
     */
    @After
    public void closeActivities() {
        AppHost.closeAll();
    }
}
