/*
 * Drives the collection feature against the test server from AppHost and checks two sides each
 * time: the app's own beans (like flags, adapter rows) and the server's record of likes for the
 * user id kept in AppPrefs. Likes are made and undone by tapping the heart on a list row through
 * tapLike. The history test puts an entry with no id into each history list before it acts, so
 * each new item is expected at index 1. The paging test makes 26 likes through ServerApi, makes
 * the second-page requests fail, and expects them to be asked for again once the address is
 * restored.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.view.View;

import com.music.qishui.activity.MyCollectActivity;
import com.music.qishui.activity.SearchActivity;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.fragment.MediaFragment;
import com.music.qishui.fragment.MyCollectRingFragment;
import com.music.qishui.fragment.MyCollectWallpaperFragment;
import com.music.qishui.net.ServerApi;
import com.music.qishui.net.interceptors.OnResponseListener;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.data.AppPrefs;

/** Collections: like from a list, see it in My collection, unlike it there; the history of what was taken. */
public class CollectTest extends AppTest {

    /** Taps the heart on a list's first row. */
    static void tapLike(RecyclerView list) {
        // Rows bind asynchronously, so the test waits for the holder at position 0; before that
        // findViewHolderForAdapterPosition returns null and the click line would throw.
        AppHost.waitFor("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        AppHost.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_like));
    }

    @Test
    public void aSongLikedFromTheResultsShowsInTheCollectionUntilUnliked() {
        SearchActivity search = SearchTest.openSearch();
        String userId = AppPrefs.getUserId(search);
        SearchTest.search(search, "summer");
        AppHost.waitFor("the music found", () -> SearchTest.musicFound(search));
        // The bean itself is kept because the like flips the flag on this object, which lets
        // song::isLike serve as the wait condition.
        MusicBean song = search.musicFragment.adapter.data.get(0);
        tapLike(search.musicFragment.recyclerView);
        AppHost.waitFor("the like", song::isLike);
        // The server must hold exactly one like for this user, the song's id, and nothing else.
        assertEquals(Collections.singleton(song.getId()), AppHost.server().likes(userId));

        MyCollectActivity.start(search, 0, false);
        MyCollectActivity collect = AppHost.nextStarted(MyCollectActivity.class).get();
        // The collection has three tabs, and the third tab's title is checked by its text.
        assertEquals(3, collect.adapter.getCount());
        assertEquals("图片", ((com.google.android.material.tabs.TabLayout) collect.findViewById(R.id.tabLayout)).getTabAt(2).getText().toString());
        // The fragment at index 0 is the song list and the one at index 1 is the video list.
        MyCollectRingFragment rings = (MyCollectRingFragment) collect.adapter.fragments.get(0);
        AppHost.waitFor("the collected song", () -> rings.musicListAdapter.data.size() == 1);
        assertEquals(song.getId(), rings.musicListAdapter.data.get(0).getId());
        assertTrue(rings.musicListAdapter.data.get(0).isLike());
        MyCollectWallpaperFragment videos = (MyCollectWallpaperFragment) collect.adapter.fragments.get(1);
        // No video was liked, so the video tab must fall back to its empty view.
        AppHost.waitFor("no collected videos", () -> videos.emptyView.getVisibility() == View.VISIBLE);

        // Tapping the heart again in the collection unlikes the song. The row stays in the adapter
        // with its flag cleared, and the server's set of likes becomes empty.
        tapLike(rings.recyclerView);
        AppHost.waitFor("the unlike", () -> !rings.musicListAdapter.data.get(0).isLike());
        assertTrue(AppHost.server().likes(userId).isEmpty());
    }

    @Test
    public void theHistoryTakesASongAndAVideoAfterAnEntryWithoutAnId() {
        MainActivity main = AppHost.startApp().get();
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions and the manage-storage app op are granted up front so that the
        // download and set-ring actions below can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Entries built with no-argument constructors carry no id and are seeded before anything
        // is taken.
        AppPrefs.addAudioHistory(main, new MusicBean());
        AppPrefs.addVideoHistory(main, new MediaDetailsInfo());

        MusicBean song = ApplyActionsTest.tapOnFirstSong(main, R.id.iv_download);
        // The downloaded song sits at index 1, behind the seeded entry without an id.
        assertEquals(song.getId(), AppPrefs.getAudioHistory(main).get(1).getId());
        MediaFragment media = MediaTest.openDetails(main);
        MediaDetailsInfo video = media.mediaList.get(media.position);
        // Tapping set-ring on the details page records the shown video in the video history.
        AppHost.click(media.getView().findViewById(R.id.rl_setRing));
        assertEquals(video.getId(), AppPrefs.getVideoHistory(main).get(1).getId());
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        // The listener drops every result, because the test watches only the server side by
        // polling the like count.
        OnResponseListener ignored = new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onError(String code, String msg, String result) {
            }
        };
        // The loop adds 13 songs ("m1".."m13", third argument 2) and 13 videos ("v" ids, third
        // argument 0), which makes 26 likes. Thirteen is one more than a first page of 12, so each
        // list needs a second page holding a single item.
        for (int i = 1; i <= 13; i++) {
            ServerApi.addOperation("m" + i, true, 2, ignored);
            ServerApi.addOperation("v" + i, true, 0, ignored);
        }
        AppHost.waitFor("the likes", () -> AppHost.server().likes(userId).size() == 26);
        MyCollectActivity.start(main, 0, false);
        MyCollectActivity collect = AppHost.nextStarted(MyCollectActivity.class).get();
        MyCollectRingFragment rings = (MyCollectRingFragment) collect.adapter.fragments.get(0);
        MyCollectWallpaperFragment videos = (MyCollectWallpaperFragment) collect.adapter.fragments.get(1);
        AppHost.waitFor("the first pages", () -> rings.musicListAdapter.data.size() == 12 && videos.adapter.data.size() == 12);
        // The API is pointed at an address where nothing answers, so the load-more requests set
        // off by the scrolls below fail.
        ServerApiTest.pointAt("http://127.0.0.1:1");
        try {
            // Position 12 is the 13th row, past the 12 rows already loaded, so scrolling there
            // asks for the next page.
            rings.recyclerView.scrollToPosition(12);
            videos.recyclerView.scrollToPosition(12);
            AppHost.settle();
        } finally {
            ServerApiTest.pointAt(AppHost.server().url());
        }
        // 13 = 12 + 1: each failed page was requested again after the restore and brought in its
        // one remaining like.
        AppHost.waitFor("the second pages", () -> rings.musicListAdapter.data.size() == 13 && videos.adapter.data.size() == 13);
    }
}
