/*
 * Runs the search screen in two states. The discover panel holds the saved history, hot words and
 * a ranking list; the results panel holds music and video tabs. A typed search or a tap on a
 * history, hot-word or ranking entry is handled by its listener. showResult hides the keyboard,
 * swaps the panels, and either builds the two result fragments once or asks the existing ones to
 * load again.
 */
package com.music.qishui.activity;

import com.music.qishui.adapter.SearchResultAdapter;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;
import com.music.qishui.adapter.SearchRankMusicAdapter;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.fragment.SearchMusicFragment;
import com.music.qishui.fragment.SearchVideoFragment;
import com.music.qishui.net.ServerApi;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.PrefixedStringAdapter;
import app.adapter.StringListAdapter;
import app.ui.listeners.SearchClearHistoryClick;
import app.ui.listeners.SearchDiscoverCallback;
import app.ui.listeners.SearchEditorActionListener;
import app.ui.listeners.SearchHistoryItemClick;
import app.ui.listeners.SearchResultItemClick;
import app.ui.listeners.SearchSuggestItemClick;
import app.ui.listeners.SearchTabSelectListener;

/**
 * Search: the history (at most four terms), hot words and the ranking; a search shows the music and
 * video results in two tabs. "fromType" 0 (from the wallpaper categories) opens on the video tab.
 */
public class SearchActivity extends AppCompatActivity {

    public EditText editText;
    public ArrayList<String> historyList;
    public StringListAdapter historyAdapter;
    public String[] hotWords;
    public View ll_history;
    public SearchRankMusicAdapter rankAdapter;
    public View ll_discover, ll_result;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SearchMusicFragment musicFragment;
    public SearchVideoFragment videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        editText = findViewById(R.id.et_search);
        ll_history = findViewById(R.id.ll_history);
        ll_discover = findViewById(R.id.ll_discover);
        ll_result = findViewById(R.id.ll_result);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));

        // The history is kept as one comma-joined string, newest first.
        String history = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("SearchHistory", "");
        if (!TextUtils.isEmpty(history)) {
            // For example, a stored value of "a,b,c" gives the list [a, b, c]. An empty stored
            // value leaves historyList null.
            historyList = new ArrayList<>(Arrays.asList(history.split(",")));
        }
        // The history block is hidden when no terms are stored.
        ll_history.setVisibility(historyList == null || historyList.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter = new StringListAdapter(this, historyList);
        GridView historyView = findViewById(R.id.gv_history);
        historyView.setAdapter(historyAdapter);
        historyView.setOnItemClickListener(new SearchHistoryItemClick(this));
        findViewById(R.id.tv_clear_history).setOnClickListener(new SearchClearHistoryClick(this));

        hotWords = getResources().getStringArray(R.array.search_hot_words);
        GridView hotView = findViewById(R.id.gv_hot);
        hotView.setAdapter(new PrefixedStringAdapter(this, hotWords));
        hotView.setOnItemClickListener(new SearchSuggestItemClick(this));

        rankAdapter = new SearchRankMusicAdapter(new ArrayList<MusicBean>());
        rankAdapter.onItemClickListener = new SearchResultItemClick(this);
        RecyclerView rankView = findViewById(R.id.rv_rank);
        rankView.setLayoutManager(new LinearLayoutManager(this));
        rankView.setAdapter(rankAdapter);
        // The ranking starts empty and is filled when the recommendation request answers through
        // SearchDiscoverCallback.
        ServerApi.getRecommendMusicList(new SearchDiscoverCallback(this));
    }

    /** Shows the results of the term in editText: the tabs on the first search, a new load after. */
    public static void showResult(SearchActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first, so it does not cover the result tabs.
        imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.ll_discover.setVisibility(View.GONE);
        activity.ll_result.setVisibility(View.VISIBLE);
        // After the first search both fragments exist. Each one reloads only if its adapter is
        // already set; a fragment without an adapter is not asked to load.
        if (activity.musicFragment != null) {
            if (activity.musicFragment.adapter != null) {
                activity.musicFragment.loadMusicResults();
            }
            if (activity.videoFragment.adapter != null) {
                activity.videoFragment.loadVideoResults();
            }
            return;
        }
        final String[] titles = {"音乐", "视频"};
        SearchResultAdapter resultAdapter = new SearchResultAdapter(activity.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(2, 0)), new ArrayList<>(Arrays.asList(titles)));
        // Kept in fields so that later searches can call the two fragments' load methods directly.
        // Index 0 is music (type 2) and index 1 is video (type 0).
        activity.musicFragment = (SearchMusicFragment) resultAdapter.getItem(0);
        activity.videoFragment = (SearchVideoFragment) resultAdapter.getItem(1);
        activity.viewPager.setAdapter(resultAdapter);
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        // Each tab gets a custom TextView so its text style can change on selection. All tabs
        // start in the normal style.
        for (int i = 0; i < titles.length; i++) {
            TextView title = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_tab_search, null);
            title.setText(titles[i]);
            title.setTextAppearance(activity, R.style.TabTextNormal);
            activity.tabLayout.getTabAt(i).setCustomView(title);
        }
        activity.tabLayout.addOnTabSelectedListener(new SearchTabSelectListener(activity));
        // For example, fromType 0 selects tab 1 (video). A missing extra defaults to 2 and selects
        // tab 0 (music).
        int first = activity.getIntent().getIntExtra("fromType", 2) == 0 ? 1 : 0;
        // The first tab is selected and then given the selected style by hand, because every
        // custom view was set to the normal style.
        activity.tabLayout.getTabAt(first).select();
        ((TextView) activity.tabLayout.getTabAt(first).getCustomView()).setTextAppearance(activity, R.style.TabTextSelected);
    }
}
