/*
 * Runs under Robolectric with a plain Application, so none of the app's own startup runs. For each
 * page number 1 to 60 it builds the matching activity by reflection, checks that something was
 * inflated, and checks the name behind the page's numbered layout id.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources: the layouts that the code names by number are in the APK Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void everyPageActivityInflatesItsNumberedLayout() throws Exception {
        for (int n = 1; n <= 60; n++) {
            Class<? extends Activity> page = Class.forName("com.music.qishui.ysmyic2.Page" + n + "Activity").asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, after which the content
            // frame must hold the inflated root as its first child.
            Activity activity = Robolectric.buildActivity(page).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertNotNull(page.getSimpleName(), content.getChildAt(0));
            // The id is the literal base plus n; getResourceName gives "package:layout/page_n",
            // and split(":")[1] drops the package part, so n = 7 must give layout/page_7.
            assertEquals("layout/page_" + n, activity.getResources().getResourceName(2131494252 + n).split(":")[1]);
        }
    }
}
