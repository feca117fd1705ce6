/*
 * Sets span sizes for the search grid: items of type 0 take one span, and every other type takes
 * two.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.music.qishui.activity.SearchMusicActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

public class SearchSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {

    public final SearchMusicActivity activity;

    public SearchSpanSizeLookup(SearchMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Reads the activity's musicList, so its positions must line up with the adapter's rows.
        return this.activity.musicList.get(position).getItemType() == 0 ? 1 : 2;
    }
}
