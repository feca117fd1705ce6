/*
 * Runs a search when the user submits the input, then records the query in a history of at most
 * four entries, newest first. The history lives in the activity's historyList, is saved as one
 * comma-joined string in shared preferences, and is shown through historyAdapter.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.music.qishui.activity.SearchActivity;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * OnEditorActionListener for the search input in SearchActivity.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles both the IME send action and a hardware Enter key press (its key-down; the key-up
     * is ignored). A null event with any other action id is ignored.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER
                || event.getAction() != KeyEvent.ACTION_DOWN)) {
            return false;
        }

        // Input that is only whitespace counts as empty. A toast is shown and true is returned, so
        // the action is consumed without a search.
        if (TextUtils.isEmpty(activity.editText.getText().toString().trim())) {
            AppUtils.showToast(activity, "请输入搜索内容");
            return true;
        }

        SearchActivity.showResult(activity);

        // The untrimmed text is what gets stored, so " a" and "a" become separate entries.
        String content = activity.editText.getText().toString();
        boolean alreadySaved = false;

        StringBuilder historyStr = new StringBuilder();

        if (activity.historyList == null) {
            activity.historyList = new ArrayList<>();
        } else {
            // Uses an exact string match. A repeated query keeps its old position, and nothing is
            // saved or refreshed.
            for (int i = 0; i < activity.historyList.size(); i++) {
                if (activity.historyList.get(i).equals(content)) {
                    alreadySaved = true;
                }
            }
        }

        if (!alreadySaved) {
            activity.historyList.add(0, content);

            // The new entry goes to the front and index 4 is dropped. For example, [d,c,b,a] plus
            // e gives [e,d,c,b].
            if (activity.historyList.size() > 4) {
                activity.historyList.remove(4);
            }

            for (int i = 0; i < activity.historyList.size(); i++) {
                // The comma is added only once the builder holds text, so [e,d] is saved as "e,d".
                // Because input is never blank, the first entry always makes the builder
                // non-empty.
                if (!TextUtils.isEmpty(historyStr.toString())) {
                    historyStr.append(",");
                }

                historyStr.append(activity.historyList.get(i));
            }


            SharedPreferences.Editor editor = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
            editor.putString("SearchHistory", historyStr.toString());
            editor.commit();


            activity.ll_history.setVisibility(View.VISIBLE);
            activity.historyAdapter.items = activity.historyList;
            activity.historyAdapter.notifyDataSetChanged();
        }

        return true;
    }
}
