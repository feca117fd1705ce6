/*
 * Switches a search tab's label between the selected and normal text styles as the selection
 * changes; reselecting a tab does nothing. Every tab needs a custom view containing
 * R.id.tab_item_textview, because neither lookup is null-checked.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.music.qishui.R;
import com.music.qishui.activity.SearchActivity;

/**
 * OnTabSelectedListener for the search tabs in SearchActivity.
 */
public class SearchTabSelectListener implements TabLayout.OnTabSelectedListener {

    private final SearchActivity activity;

    public SearchTabSelectListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
        textView.setTextAppearance(activity, R.style.TabTextSelected);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
        textView.setTextAppearance(activity, R.style.TabTextNormal);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
