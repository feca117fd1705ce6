/*
 * Hosts HomeFragment in the main screen and tests the first child of its pager: a video shows and
 * its watch is reported to the server, reaching the last item loads more, the member entry works
 * on two taps, and a forced-ad count of zero is handled. Jzvd keeps its current player in a static
 * field, so the player is cleared before each test and released after it.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.fragment.HomeChildFragment;
import com.music.qishui.fragment.MediaFragment;
import com.music.qishui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import cn.jzvd.Jzvd;

import app.data.AppPrefs;

/** The hosted wallpaper feed: its video pager, paging and member entry. */
public class HomeFeedTest extends AppTest {

    /** JZVideo's current player is static: one left by another test's closed screens is dropped. */
    @Before
    public void forgetOtherPlayers() {
        Jzvd.CURRENT_JZVD = null;
    }

    @After
    public void stopPlayer() {
        // Releasing the players stops playback from carrying into the next test.
        Jzvd.releaseAllVideos();
    }

    static HomeChildFragment host(MainActivity main) {
        HomeFragment home = new HomeFragment();
        // commitNow fills the pager adapter right away, so its first fragment can be read once
        // settled.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, home).commitNow();
        AppHost.settle();
        HomeChildFragment child = (HomeChildFragment) home.pagerAdapter.fragments.get(0);
        AppHost.waitFor("the feed", () -> !child.mediaList.isEmpty() && child.currentIndex == 0);
        return child;
    }

    @Test
    public void theFeedShowsVideosRecordsWatchesAndLoadsMoreAtItsEnd() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        HomeChildFragment child = host(main);
        String first = child.mediaList.get(0).getId();
        // The server records a watch as "0:" followed by the video id.
        AppHost.waitFor("the watch", () -> AppHost.server().watched(userId).contains("0:" + first));
        assertEquals(View.VISIBLE, child.videoLayout.getVisibility());

        int loaded = child.mediaList.size();
        // Jumping without animation to the last loaded item makes the feed ask for more. Appending
        // does not move the pager, so the index stays at loaded - 1.
        child.viewPager.setCurrentItem(loaded - 1, false);
        AppHost.waitFor("the next page", () -> child.mediaList.size() > loaded);
        assertEquals(loaded - 1, child.currentIndex);
    }

    @Test
    public void theMemberEntryFoldsOnTheFirstTapAndOpensTheVipPageOnTheSecond() {
        MainActivity main = AppHost.startApp().get();
        HomeChildFragment child = host(main);
        assertEquals(View.VISIBLE, child.memberLayout.getVisibility());
        // The first tap folds the member entry, and the second opens the VIP page, which
        // nextStarted takes.
        AppHost.click(child.toggleView);
        AppHost.settle();
        AppHost.click(child.toggleView);
        AppHost.nextStarted(BecomeVipActivityNew.class);
    }

    @Test
    public void aForcedAdCountOfZeroLeavesTheFeedAndTheDetailsWithoutForcedAds() {
        // setSwitch returns the previous value, which the finally block puts back.
        String before = AppHost.server().setSwitch("forceAdICount", "0");
        try {
            MainActivity main = AppHost.startApp().get();
            HomeChildFragment child = host(main);
            child.viewPager.setCurrentItem(1, false);
            AppHost.waitFor("the second video", () -> child.currentIndex == 1);
            // The details pager counts its pages against the same setting.
            MediaFragment media = MediaTest.openDetails(main);
            media.viewPager2.setCurrentItem(1, false);
            MediaTest.page(media, 1);
        } finally {
            AppHost.server().setSwitch("forceAdICount", before);
        }
    }
}
