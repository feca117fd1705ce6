package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.music.qishui.activity.SearchMusicActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Toggles the selection of a search result when its row is tapped, unless the item has no id.
 */
public class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SearchMusicActivity activity;

    public SearchItemClickListener(SearchMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows with an empty id are ignored, so they never become selected.
        if (TextUtils.isEmpty(this.activity.musicAdapter.data.get(position).getId()))
        return;
        this.activity.musicAdapter.toggleSelection(position);
    }
}
