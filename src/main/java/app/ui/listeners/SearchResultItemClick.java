/*
 * Starts PlayMusicActivity with the tapped result and the whole result list from rankAdapter. The
 * raw ArrayList cast requires the adapter's data to be an ArrayList at runtime.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.PlayMusicActivity;
import com.music.qishui.activity.SearchActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * OnItemClickListener for the search result items in SearchActivity.
 */
public class SearchResultItemClick implements BaseQuickAdapter.OnItemClickListener {

    private final SearchActivity activity;

    public SearchResultItemClick(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PlayMusicActivity.startPlayer(activity, activity.rankAdapter.data.get(position), (ArrayList) activity.rankAdapter.data);
    }

}
