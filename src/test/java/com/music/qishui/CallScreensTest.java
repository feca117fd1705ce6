/*
 * Opens the call-show module screens under Robolectric and checks their behaviour.
 * FragmentLauncher starts a ModuleActivity that names a fragment class, creates it and places it
 * in its container. ForegroundActivity finishes itself once the main looper runs.
 * PermissionCheckDialog runs its listener on confirm and is dismissed by either button.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.call.navigation.FragmentLauncher;
import kotlin.Unit;
import com.music.qishui.call.activity.ForegroundActivity;
import com.music.qishui.call.middle.BaseFragment;
import com.music.qishui.call.middle.ModuleActivity;
import com.music.qishui.dialog.PermissionCheckDialog;

/** The call show's screens: a module page by fragment name, the foreground flash, the permission dialog. */
public class CallScreensTest extends AppTest {

    /** A module page. */
    public static class PageFragment extends BaseFragment {
        /**
         * Counts initView calls, so a test can see that the fragment was set up exactly once.
         */
        int created;

        @Override
        public void initView() {
            created++;
        }
    }

    ModuleActivity openPage() {
        // Outside an activity, the page is started in a new task.
        FragmentLauncher.startActivity(RuntimeEnvironment.getApplication(), new PageFragment(), intent -> {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The callback is a Kotlin function returning Unit, so the lambda returns
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        return AppHost.nextStarted(ModuleActivity.class).get();
    }

    @Test
    public void aModulePageShowsTheNamedFragment() {
        ModuleActivity module = openPage();
        assertEquals(PageFragment.class.getName(), module.getFragmentName());
        // The module made one instance of the named class and ran initView on it once.
        PageFragment page = (PageFragment) module.getCurrentFragment();
        assertEquals(1, page.created);
        assertSame(page, module.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // The page's root view sits directly in the module's fragment container.
        assertSame(page.rootView.getParent(), module.findViewById(R.id.fragment_container));
    }

    @Test
    public void theForegroundScreenClosesItself() {
        ActivityController<ForegroundActivity> foreground = Robolectric.buildActivity(ForegroundActivity.class).setup();
        // Built here rather than through AppHost, so it is added to AppHost.started by hand.
        AppHost.started.add(foreground);
        // Idling runs the main looper's pending work before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(foreground.get().isFinishing());
    }

    @Test
    public void thePermissionCheckDialogConfirmsOrCloses() {
        ModuleActivity module = openPage();
        // A one-element array so the lambdas can count confirmations.
        int[] confirmed = {0};
        PermissionCheckDialog dialog = new PermissionCheckDialog();
        dialog.setMessage("来电秀需要悬浮窗权限");
        dialog.listener = () -> confirmed[0]++;
        dialog.show(module.getSupportFragmentManager(), "check");
        AppHost.settle();
        assertEquals("来电秀需要悬浮窗权限", ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
        AppHost.click(dialog.requireView().findViewById(R.id.tv_confirm));
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isAdded());

        PermissionCheckDialog closed = new PermissionCheckDialog();
        closed.listener = () -> confirmed[0]++;
        closed.show(module.getSupportFragmentManager(), "check");
        AppHost.settle();
        // The close button dismisses without calling the listener, so the count stays at 1.
        AppHost.click(closed.requireView().findViewById(R.id.iv_close));
        assertEquals(1, confirmed[0]);
        assertFalse(closed.isAdded());
    }
}
