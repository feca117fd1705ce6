/*
 * Asks for confirmation before clearing the search history. Only onConfirm changes anything;
 * cancel does nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.music.qishui.activity.SearchActivity;

import app.dialog.ConfirmDialog;

/**
 * View.OnClickListener for clearing the search history.
 */
public class SearchClearHistoryClick implements View.OnClickListener {
    private final SearchActivity activity;

    public SearchClearHistoryClick(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ConfirmDialog(activity, "确定要删除历史搜索记录吗？", new ConfirmDialog.ConfirmDialogCallback() {

            @Override
            public void onConfirm() {

                // historyList can be null until SearchEditorActionListener creates it on the first
                // saved search, which is why it is checked here.
                if (activity.historyList != null) {
                    activity.historyList.clear();
                }

                // Writes an empty string under the same preferences file and key that
                // SearchEditorActionListener saves to, so the stored history is cleared as well.
                // commit writes synchronously before the section is hidden.
                SharedPreferences.Editor editor = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
                editor.putString("SearchHistory", "");
                editor.commit();

                activity.ll_history.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
