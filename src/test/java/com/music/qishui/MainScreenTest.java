/*
 * Exercises each of MainActivity's tabs as a user would, against the fake server: home's hot
 * rings, recommend strip and paged grid; the category pager; the mine tab's collection link and
 * back-key handling; recreation; the game tab's permission gate; and teenager mode. The helpers
 * fragment and songIds are shared, and MediaTest and PlayerTest reuse fragment to reach nested
 * child fragments. Every test begins with AppHost.startApp. Every test uses AppHost.waitFor for
 * data the screens load asynchronously.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.MediaDetailsActivity;
import com.music.qishui.activity.MyCollectActivity;
import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.activity.TeenagerActivity;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.fragment.CategoryChildFragment;
import com.music.qishui.fragment.MyMusicPlayFragment;
import com.music.qishui.fragment.RingChildFragment;
import com.music.qishui.fragment.RingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import app.data.AppPrefs;

/** The main screen's tabs, each as a user would use it. */
public class MainScreenTest extends AppTest {

    /**
     * Returns the first child fragment of parent that is an instance of type, or null when none is
     * attached. It looks only one level deep, so callers nest calls to reach a grandchild.
     */
    static <T extends Fragment> T fragment(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Collects the ids of the grid's entries, skipping those without an id, which are the ad
     * places. Because it is a set, its size counts distinct songs loaded; for example, pages of 10
     * and 2 songs give 12.
     */
    static Set<String> songIds(RingChildFragment page) {
        Set<String> ids = new HashSet<>();
        for (MusicBean bean : page.adapter.data) {
            if (bean.getId() != null) {
                ids.add(bean.getId());
            }
        }
        return ids;
    }

    @Test
    public void homeShowsTheHotRingsAndPagesTheGridToTheLastPage() {
        MainActivity main = AppHost.startApp().get();
        RingFragment home = main.ringFragment;
        AppHost.waitFor("the hot rings", () -> !home.musicList.isEmpty());
        // Only the suffix of the first hot count's text is checked, not its digits.
        assertTrue(home.hotNumTextViews.get(0).getText().toString().endsWith("w"));
        // The recommend strip holds all the recommended songs; a tap plays one with them as the queue.
        AppHost.waitFor("the recommend strip", () -> home.recommendAdapter.data.size() == 10);
        // Taps recommend item 4 with a null view; the player must then receive item 4's song in
        // its data extra.
        home.recommendAdapter.onItemClickListener.onItemClick(home.recommendAdapter, null, 4);
        PlayMusicActivity player = AppHost.nextStarted(PlayMusicActivity.class).get();
        assertEquals(home.recommendAdapter.data.get(4).getId(), ((MusicBean) player.getIntent().getSerializableExtra("data")).getId());

        RingChildFragment grid = fragment(home, RingChildFragment.class);
        // songIds ignores the ad rows, so this waits for 10 songs, not 10 entries.
        AppHost.waitFor("the first page", () -> songIds(grid).size() == 10);
        // Each row of two songs is followed by an ad row.
        assertEquals(1, grid.adapter.data.get(2).getItemType());
        // Indices 0–1 are songs of type 0, index 2 is the type-1 ad, indices 3–4 are songs and
        // index 5 is the next ad: an ad sits at every index i where i % 3 == 2.
        assertEquals(0, grid.adapter.data.get(3).getItemType());
        assertEquals(1, grid.adapter.data.get(5).getItemType());
        RecyclerView list = grid.recyclerView;
        // A next page that fails marks the footer failed and keeps the page; a tap on it asks again.
        ServerApiTest.pointAt("http://127.0.0.1:1");
        try {
            // Scrolling to the last adapter position, the footer, makes the grid ask for its next
            // page.
            list.scrollToPosition(grid.adapter.getItemCount() - 1);
            AppHost.waitFor("the failed page", () -> grid.adapter.loadMoreStatusViews.state == 3);
        } finally {
            ServerApiTest.pointAt(AppHost.server().url());
        }
        // page stays 1 after the failure, so the retry asks for page 2 again instead of skipping
        // it.
        assertEquals(1, grid.page);
        // The footer sits at position data.size(), just past the last entry; clicking its item
        // view starts the retry.
        AppHost.click(list.findViewHolderForAdapterPosition(grid.adapter.data.size()).itemView);
        // Keeps scrolling to the end until the grid sets noMore. Each pass waits for more distinct
        // songs than before, so a page that adds none stops the test at the wait.
        while (!grid.noMore) {
            int before = songIds(grid).size();
            list.scrollToPosition(grid.adapter.getItemCount() - 1);
            AppHost.waitFor("the next page", () -> songIds(grid).size() > before);
        }
        // 12 distinct songs in all: the first page's 10, so the later pages add 2.
        assertEquals(12, songIds(grid).size());
    }

    @Test
    public void categoriesShowAGridThatOpensTheDetails() {
        MainActivity main = AppHost.startApp().get();
        AppHost.click(main.findViewById(R.id.ll_fenlei));
        AppHost.settle();
        // The category tab holds a CategoryFragment child, which in turn holds the grid, hence the
        // two nested lookups.
        CategoryChildFragment grid = fragment(fragment(main.categoryFragment, com.music.qishui.fragment.CategoryFragment.class), CategoryChildFragment.class);
        AppHost.waitFor("the category's items", () -> !grid.items.isEmpty());
        assertTrue(main.categoryFragment.isVisible() && !main.ringFragment.isVisible());

        // Tapping item 0 must start MediaDetailsActivity with a list extra whose first entry is
        // the grid's first item.
        grid.adapter.onItemClickListener.onItemClick(grid.adapter, null, 0);
        // getNextStartedActivity takes the started intent off the shadow application's queue, so
        // each intent is read once.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(grid.items.get(0).getId(), ((com.music.qishui.bean.MediaDetailsInfo) ((java.util.List<?>) details.getSerializableExtra("list")).get(0)).getId());

        // The second title shows the static wallpapers: their categories' pictures.
        AppHost.click(main.categoryFragment.secondTitleView);
        assertEquals(1, main.categoryFragment.viewPager.getCurrentItem());
        AppHost.settle();
        // The second page's fragment is read from the pager adapter's fragmentCache at position 1,
        // and the grid is looked up inside it.
        CategoryChildFragment pictures = fragment((Fragment) main.categoryFragment.pagerAdapter.fragmentCache.get(1), CategoryChildFragment.class);
        AppHost.waitFor("the pictures", () -> !pictures.items.isEmpty());
        assertEquals(1, pictures.type);
    }

    @Test
    public void mineOpensTheUsersCollection() {
        MainActivity main = AppHost.startApp().get();
        AppHost.click(main.findViewById(R.id.ll_wode));
        AppHost.settle();
        assertTrue(main.mineFragment.isVisible());
        AppHost.click(main.findViewById(R.id.collect_ll));
        Intent collect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCollectActivity.class.getName(), collect.getComponent().getClassName());

        // Back goes to the home tab; there, a second back within two seconds leaves.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back from the mine tab switches to home without finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AppHost.settle();
        assertTrue(main.ringFragment.isVisible());
        assertFalse(main.isFinishing());
        // On home, this back does not finish the activity; the next one, sent without any clock
        // advance in between, falls within the two seconds and finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aScreenMadeAnewKeepsOneOfEachTab() {
        ActivityController<MainActivity> controller = AppHost.startApp();
        AppHost.click(controller.get().findViewById(R.id.ll_wode));
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // fragments it held. The checks below require home shown again and exactly one
        // RingFragment plus one MyMusicPlayFragment afterwards, so the rebuild must not add a
        // second copy of either tab.
        controller.recreate();
        AppHost.settle();
        MainActivity main = controller.get();
        // After recreation home is shown, not the mine tab chosen before it.
        assertTrue(main.ringFragment.isVisible() && !main.mineFragment.isVisible());
        AppHost.click(main.findViewById(R.id.ll_wode));
        AppHost.settle();
        assertTrue(main.mineFragment.isVisible() && !main.ringFragment.isVisible());
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RingFragment || f instanceof MyMusicPlayFragment).count());
    }

    @Test
    public void theGameTabCountsAGameForTheUser() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        // The first tap asks for storage; the user allows it and taps again.
        AppHost.click(main.findViewById(R.id.ll_youxi));
        // Nothing is counted while the storage permission is missing.
        assertEquals(0, AppHost.server().gameCount(userId));
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        // Grants directly on the shadow application. The activity's permission-result callback is
        // not invoked, so the second tap must find the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.settle();
        AppHost.click(main.findViewById(R.id.ll_youxi));
        // The fake server counts games per user id, so only this device's user is checked.
        AppHost.waitFor("the game to be counted", () -> AppHost.server().gameCount(userId) == 1);
    }

    @Test
    public void teenagerModeHidesRecommendationsAndSearch() {
        MainActivity main = AppHost.startApp().get();
        AppHost.click(main.findViewById(R.id.ll_wode));
        AppHost.settle();
        AppHost.click(main.findViewById(R.id.rl_teenager));
        TeenagerActivity teen = AppHost.nextStarted(TeenagerActivity.class).get();
        // Turning the mode on stores it in AppPrefs and closes the teenager screen, and the home
        // tab hides the recommend strip and search at once, with no restart.
        AppHost.click(teen.findViewById(R.id.tv_switch));
        assertTrue(AppPrefs.isOpen(main));
        assertTrue(teen.isFinishing());
        assertEquals(View.GONE, main.ringFragment.ll_recommend.getVisibility());
        assertEquals(View.GONE, main.ringFragment.tv_search.getVisibility());

        // A new start keeps the mode.
        MainActivity again = AppHost.leaveSplash(AppHost.launch()).get();
        assertEquals(View.GONE, again.ringFragment.ll_recommend.getVisibility());
        assertEquals(View.GONE, again.ringFragment.tv_search.getVisibility());
    }
}
