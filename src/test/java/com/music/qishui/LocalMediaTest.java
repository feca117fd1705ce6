/*
 * Hosts LocalVideoChildFragment in the main screen with a "type" argument (1 for the pictures
 * test, 0 for the videos test). It waits for items, opens the details for the item at position 1,
 * and presses that page's button. The server's operations list for the user must then hold a
 * numeric code joined to the item id: 5 for the picture save and 4 for the video.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Bundle;

import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.activity.TransparentSettingActivity;
import com.music.qishui.activity.VideoDetailsActivity;
import com.music.qishui.fragment.LocalVideoChildFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import app.data.AppPrefs;

/** The hosted picture and video grids and the details they open. */
public class LocalMediaTest extends AppTest {

    /** The grid of one type, hosted in the main screen with storage allowed, once it has items. */
    static LocalVideoChildFragment grid(MainActivity main, int type) {
        // Storage is granted before the fragment is added, so its loading goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalVideoChildFragment grid = new LocalVideoChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        grid.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, grid).commitNow();
        AppHost.waitFor("the grid's items", () -> !grid.mediaList.isEmpty());
        // Each item's type field matches the requested type as a string.
        assertEquals(String.valueOf(type), grid.mediaList.get(0).getType());
        return grid;
    }

    @Test
    public void aPictureFromTheGridOpensItsDetailsWhoseButtonSavesIt() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        LocalVideoChildFragment grid = grid(main, 1);

        // The item listener is called directly with a null view, and only the position, 1, is
        // passed on.
        grid.listAdapter.onItemClickListener.onItemClick(grid.listAdapter, null, 1);
        ImageDetailsActivity details = AppHost.nextStarted(ImageDetailsActivity.class).get();
        AppHost.settle();
        // The details open at the tapped position.
        assertEquals(1, details.currentPosition);
        String id = details.images.get(1).getId();
        AppHost.click(details.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_info));
        AppHost.waitFor("the save", () -> AppHost.server().operations(userId).contains("5:" + id));
    }

    @Test
    public void aVideoFromTheGridPlaysInItsDetailsWhoseButtonOpensTheFloatingVideo() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        LocalVideoChildFragment grid = grid(main, 0);
        Application app = RuntimeEnvironment.getApplication();
        // The manage-storage op and the overlay permission are both allowed before the tap, so the
        // details button can reach the floating video.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        grid.listAdapter.onItemClickListener.onItemClick(grid.listAdapter, null, 1);
        VideoDetailsActivity details = AppHost.nextStarted(VideoDetailsActivity.class).get();
        // The holder at position 1 appears only once the pager has bound it.
        AppHost.waitFor("the tapped video", () -> details.rvPage2.findViewHolderForAdapterPosition(1) != null);
        VideoDetailsActivity.VideoViewHolder holder = (VideoDetailsActivity.VideoViewHolder) details.rvPage2.findViewHolderForAdapterPosition(1);
        assertTrue(holder.player.isPlaying());
        String id = details.videoList.get(1).getId();
        AppHost.click(holder.infoLayout);
        AppHost.nextStarted(TransparentSettingActivity.class);
        // This time no wait is needed: the operation is already recorded when the settings
        // activity starts.
        assertTrue(AppHost.server().operations(userId).contains("4:" + id));
    }
}
