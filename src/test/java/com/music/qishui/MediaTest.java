/*
 * Tests the details screen for pictures and videos: MediaDetailsActivity's MediaFragment, a
 * ViewPager2 of MediaChildAdFragment pages opened from the category grid. openDetails taps the
 * first category item and returns the pager's fragment after settling. page waits until the
 * adapter has made the page at a position and its view exists. videoRequests counts play/getVideo
 * requests in the fake server's log, which lets tests count the pages fetched. The tests cover
 * playback with the watch record and like, paging to the last page, and pull-to-refresh on both
 * the pager and the grid.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.music.qishui.activity.MediaDetailsActivity;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.fragment.CategoryChildFragment;
import com.music.qishui.fragment.CategoryFragment;
import com.music.qishui.fragment.MediaChildAdFragment;
import com.music.qishui.fragment.MediaFragment;
import com.music.qishui.widget.MyVideoPlayer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import cn.jzvd.Jzvd;

import app.data.AppPrefs;
import app.listener.MediaRefreshListener;

/** Pictures and videos: the details pager, with its paging, like and watch history. */
public class MediaTest extends AppTest {

    /** The details pager opened from the first category's first item, as a user taps it. */
    static MediaFragment openDetails(MainActivity main) {
        AppHost.click(main.findViewById(R.id.ll_fenlei));
        AppHost.settle();
        CategoryChildFragment grid = MainScreenTest.fragment(MainScreenTest.fragment(main.categoryFragment, CategoryFragment.class), CategoryChildFragment.class);
        AppHost.waitFor("the category's items", () -> !grid.items.isEmpty());
        grid.adapter.onItemClickListener.onItemClick(grid.adapter, null, 0);
        MediaFragment media = AppHost.nextStarted(MediaDetailsActivity.class).get().mediaFragment;
        AppHost.settle();
        return media;
    }

    static MediaChildAdFragment page(MediaFragment media, int position) {
        // The adapter's fragments map fills as pages are made, so the wait needs both the entry
        // and a set rootView; returning earlier could hand back null or a page with no views.
        AppHost.waitFor("page " + position, () -> media.pagerAdapter.fragments.containsKey(position)
                && media.pagerAdapter.fragments.get(position).rootView != null);
        return media.pagerAdapter.fragments.get(position);
    }

    static long videoRequests() {
        return AppHost.server().requests().stream().filter(p -> p.endsWith("play/getVideo")).count();
    }

    @Test
    public void theDetailsPagerPlaysTheVideoRecordsTheWatchAndLikes() {
        MainActivity main = AppHost.startApp().get();
        String userId = AppPrefs.getUserId(main);
        MediaFragment media = openDetails(main);
        // false jumps straight to position 1 with no scroll animation.
        media.viewPager2.setCurrentItem(1, false);
        MediaChildAdFragment second = page(media, 1);
        MediaDetailsInfo item = second.mediaInfo;
        assertNotNull(second.videoPlayer);
        assertTrue(second.videoPlayer.isPlaying());
        // The fake server keeps watches per user as strings of a prefix, a colon and the item id;
        // this video's entry must carry the prefix 0.
        AppHost.waitFor("the watch to be recorded", () -> AppHost.server().watched(userId).contains("0:" + item.getId()));

        AppHost.click(second.findView(R.id.rl_like));
        AppHost.waitFor("the like", () -> second.findView(R.id.iv_like).isSelected());
        assertTrue(item.isLike());
        // The item keeps its old count and the page holds it plus one; for example, a count of
        // "41" on the item gives "42" on the page.
        assertEquals(String.valueOf(Integer.parseInt(item.getLikeCount()) + 1), second.likeCount);
        assertEquals(AppPrefs.formatPlayCount(second.likeCount), second.likeCountView.getText().toString());

        // Set up for full screen, the video plays in a full-screen player over the page.
        second.videoPlayer.setUp(item.getMovUrl(), item.getTitle(), Jzvd.SCREEN_FULLSCREEN);
        second.videoPlayer.startVideo();
        ViewGroup decor = (ViewGroup) second.requireActivity().getWindow().getDecorView();
        // The full-screen player is taken as the decor view's last child, the view added on top of
        // the page.
        View full = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(full instanceof MyVideoPlayer);
        assertTrue(((MyVideoPlayer) full).isPlaying());
    }

    @Test
    public void pagingStopsAfterTheLastPageAndARefreshStartsAtTheFirst() {
        MediaFragment media = openDetails(AppHost.startApp().get());
        int firstPage = media.mediaList.size();
        long before = videoRequests();
        // Moving to the last item of the first page makes the pager fetch the next page.
        media.viewPager2.setCurrentItem(firstPage - 1, false);
        AppHost.waitFor("the next page", () -> media.mediaList.size() > firstPage);
        // lastPage is set after exactly one more getVideo request, so the server had just one more
        // page.
        assertTrue(media.lastPage);
        assertEquals(before + 1, videoRequests());
        int all = media.mediaList.size();
        // At the very end, with lastPage set, no further request goes out and the list keeps its
        // size.
        media.viewPager2.setCurrentItem(all - 1, false);
        AppHost.settle();
        assertEquals(before + 1, videoRequests());
        assertEquals(all, media.mediaList.size());

        media.swipeRefreshLayout.setRefreshing(true);
        // The listener is called directly, with the refreshing flag set by hand as a pull would
        // leave it; the wait ends when the refresh clears the flag.
        new MediaRefreshListener(media).onRefresh();
        AppHost.waitFor("the refresh", () -> !media.swipeRefreshLayout.isRefreshing());
        assertEquals(1, media.page);
        // The grid's list had its ads among the items; the pager's own first page has none.
        assertEquals(12, media.mediaList.size());
        // The adapter count must match the reset list, so the pages loaded beyond the first 12 are
        // dropped.
        assertEquals(12, media.pagerAdapter.getItemCount());

        // A swipe while a pull waits for its answer asks the pager for no page that has gone.
        media.viewPager2.setCurrentItem(6, false);
        AppHost.settle();
        media.swipeRefreshLayout.setRefreshing(true);
        new MediaRefreshListener(media).onRefresh();
        // A 4000-pixel fake drag, far more than one page, swipes forward from position 6 while the
        // refresh is still pending.
        media.viewPager2.beginFakeDrag();
        media.viewPager2.fakeDragBy(4000);
        media.viewPager2.endFakeDrag();
        AppHost.waitFor("the refresh", () -> !media.swipeRefreshLayout.isRefreshing());
        assertEquals(12, media.pagerAdapter.getItemCount());
    }

    @Test
    public void aPulledGridStartsAgainAtItsFirstPage() throws Exception {
        MainActivity main = AppHost.startApp().get();
        AppHost.click(main.findViewById(R.id.ll_fenlei));
        AppHost.settle();
        CategoryChildFragment grid = MainScreenTest.fragment(MainScreenTest.fragment(main.categoryFragment, CategoryFragment.class), CategoryChildFragment.class);
        AppHost.waitFor("the category's items", () -> !grid.items.isEmpty());
        int firstPage = grid.items.size();
        String firstId = grid.items.get(0).getId();
        grid.recyclerView.scrollToPosition(grid.adapter.getItemCount() - 1);
        // Scrolling to the end loads page 2 before the pull is tried.
        AppHost.waitFor("the second page", () -> grid.page == 2 && grid.items.size() > firstPage);

        // The grid's refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection, so the test runs the very listener the grid registered.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        grid.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(grid.refreshLayout)).onRefresh();
        AppHost.waitFor("the refresh", () -> !grid.refreshLayout.isRefreshing());
        assertEquals(1, grid.page);
        // After the pull the grid holds exactly the first page again, starting with the same item,
        // so the refresh replaced the items rather than appending to them.
        assertEquals(firstPage, grid.items.size());
        assertEquals(firstId, grid.items.get(0).getId());
    }
}
