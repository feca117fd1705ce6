/*
 * Opens the search screen from the ring tab, submits terms through the keyboard action, and checks
 * the music and video result tabs, the saved history, the hot words and the ranking. The helpers
 * share one flow: openSearch waits for the ranking, search submits a term, and musicFound and
 * history read the results back.
 */
package com.music.qishui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.activity.SearchActivity;
import com.music.qishui.bean.MusicBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Search: a term, its music and video results, the history and the ranking. */
public class SearchTest extends AppTest {

    static SearchActivity openSearch() {
        MainActivity main = AppHost.startApp().get();
        // Search is reached through the ring tab's search field; a non-empty ranking shows that
        // the screen finished its first load.
        AppHost.click(main.ringFragment.tv_search);
        SearchActivity search = AppHost.nextStarted(SearchActivity.class).get();
        AppHost.waitFor("the ranking", () -> search.rankAdapter.data.size() > 0);
        return search;
    }

    static void search(SearchActivity search, String term) {
        search.editText.setText(term);
        // IME_ACTION_SEND is the keyboard's send key, which the screen handles as a submit.
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppHost.settle();
    }

    static boolean musicFound(SearchActivity search) {
        // Each link is checked for null, because the wait may poll before the music tab and its
        // adapter exist.
        return search.musicFragment != null && search.musicFragment.adapter != null && search.musicFragment.adapter.data.size() > 0;
    }

    static String history() {
        // Reads the history from shared preferences; null means it was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("SearchHistory", null);
    }

    @Test
    public void aTermShowsItsMusicAndVideosAndATapPlays() {
        SearchActivity search = openSearch();
        search(search, "summer");
        AppHost.waitFor("the music found", () -> musicFound(search));
        assertEquals(View.VISIBLE, search.ll_result.getVisibility());
        for (MusicBean bean : search.musicFragment.adapter.data) {
            // Rows without an id are left out of the check; every other title must contain the
            // term, ignoring case.
            assertTrue(bean.getId() == null || bean.getMuTitle().toLowerCase().contains("summer"));
        }
        AppHost.waitFor("the videos found", () -> search.videoFragment.adapter != null && search.videoFragment.adapter.data.size() > 0);
        assertTrue(search.videoFragment.adapter.data.get(0).getTitle().contains("Summer"));
        // The video tab holds videos only: "summer" names pictures too.
        assertTrue(search.videoFragment.adapter.data.stream().noneMatch(item -> TextUtils.isEmpty(item.getMovUrl())));
        // The video tab (type 0) marks its rows with the select icon.
        RecyclerView videos = search.videoFragment.recyclerView;
        AppHost.waitFor("the first video row", () -> videos.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).getVisibility());

        // A tap on the first music row opens the player with that row's bean as the "data" extra.
        search.musicFragment.adapter.onItemClickListener.onItemClick(search.musicFragment.adapter, null, 0);
        PlayMusicActivity player = AppHost.nextStarted(PlayMusicActivity.class).get();
        assertEquals(search.musicFragment.adapter.data.get(0).getId(), ((MusicBean) player.getIntent().getSerializableExtra("data")).getId());
    }

    @Test
    public void theHistoryKeepsFourNewTermsFirstAndClearsOnConfirm() {
        SearchActivity search = openSearch();
        // A blank term is refused with a toast and leaves no history behind.
        search(search, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(history());
        for (String term : Arrays.asList("a", "b", "c", "b", "d", "e")) {
            search(search, term);
        }
        // New terms go in front and the oldest falls off beyond four, while a repeated term
        // changes nothing. After a, b, c the history is c,b,a; the second b leaves it as is; d
        // gives d,c,b,a; e gives e,d,c,b.
        assertEquals("e,d,c,b", history());
        assertEquals(4, ((GridView) search.findViewById(R.id.gv_history)).getCount());

        AppHost.click(search.findViewById(R.id.tv_clear_history));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppHost.click(dialog.findViewById(R.id.button_confirm));
        // Clearing after the confirm stores an empty string instead of removing the key, and hides
        // the history block.
        assertEquals("", history());
        assertEquals(View.GONE, search.ll_history.getVisibility());
    }

    @Test
    public void aHotWordSearchesItAndTheRankingIsTheHottestMusic() {
        SearchActivity search = openSearch();
        // Every row is compared only with the first, so the check shows the first row has the
        // largest count, not a full ordering.
        long first = Long.parseLong(search.rankAdapter.data.get(0).getListenCount());
        for (MusicBean bean : search.rankAdapter.data) {
            assertTrue(Long.parseLong(bean.getListenCount()) <= first);
        }
        GridView hot = search.findViewById(R.id.gv_hot);
        // Clicking hot word 2 fills the field with that word and runs the search; the server must
        // have seen at least one searchResources request.
        hot.performItemClick(null, 2, 2);
        assertEquals(search.hotWords[2], search.editText.getText().toString());
        AppHost.waitFor("the music found", () -> musicFound(search));
        assertFalse(AppHost.server().requests().stream().noneMatch(p -> p.endsWith("play/searchResources")));
    }
}
