package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.music.qishui.activity.SearchActivity;

/**
 * OnItemClickListener for the search history items in SearchActivity.
 */
public class SearchHistoryItemClick implements AdapterView.OnItemClickListener {

    private final SearchActivity activity;

    public SearchHistoryItemClick(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes historyList directly. This assumes the adapter shows that same list in the
     * same order.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.editText.setText(activity.historyList.get(position));
        // Fills the box before showing results, so the search uses the tapped term.
        SearchActivity.showResult(activity);
    }
}
