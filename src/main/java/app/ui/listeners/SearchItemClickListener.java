package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.music.qishui.activity.SearchMusicActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Plays a search result when its row is tapped, unless the item has no id.
 */
public class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SearchMusicActivity activity;

    public SearchItemClickListener(SearchMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows with an empty id are not playable, so the tap is ignored instead of passed to play.
        if (TextUtils.isEmpty(this.activity.musicAdapter.data.get(position).getId()))
        return;
        this.activity.musicAdapter.toggleSelection(position);
    }
}
