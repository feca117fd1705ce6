package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.music.qishui.activity.SearchActivity;

/**
 * OnItemClickListener for the search suggestion items in SearchActivity.
 */
public class SearchSuggestItemClick implements AdapterView.OnItemClickListener {

    private final SearchActivity activity;

    public SearchSuggestItemClick(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * position indexes hotWords directly, so the adapter must be built from that same array.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.editText.setText(activity.hotWords[position]);
        SearchActivity.showResult(activity);
    }

}
