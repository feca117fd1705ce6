package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;

import com.music.qishui.activity.ImageDetailsActivity;
import com.music.qishui.fragment.LocalVideoChildFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.data.AppPrefs;

/** The hosted picture grid and the picture details it opens. */
public class LocalMediaTest extends AppTest {

    @Test
    public void aPictureFromTheGridOpensItsDetailsWhoseButtonSavesIt() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalVideoChildFragment grid = new LocalVideoChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", 1);
        grid.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, grid).commitNow();
        AppHost.waitFor("the pictures", () -> !grid.mediaList.isEmpty());
        assertEquals("1", grid.mediaList.get(0).getType());

        grid.listAdapter.onItemClickListener.onItemClick(grid.listAdapter, null, 1);
        ImageDetailsActivity details = AppHost.nextStarted(ImageDetailsActivity.class).get();
        AppHost.settle();
        assertEquals(1, details.last);
        String id = details.images.get(1).getId();
        AppHost.click(details.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_info));
        AppHost.waitFor("the save", () -> AppHost.server().operations(userId).contains("5:" + id));
    }
}
