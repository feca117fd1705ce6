/*
 * Appends each music entry from the server's JSON array to the activity's rankAdapter, one addData
 * call per entry. Each element is parsed with AppUtils.fromJson from its string form. An element
 * that throws JSONException is logged and skipped without stopping the loop. A null array adds
 * nothing, and an error response shows a toast.
 */
package app.ui.listeners;

import com.music.qishui.activity.SearchActivity;
import com.music.qishui.bean.MusicBean;
import com.music.qishui.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AppUtils;

/**
 * OnResponseListener for the search discover music list request in SearchActivity.
 */
public class SearchDiscoverCallback implements OnResponseListener {

    private final SearchActivity activity;

    public SearchDiscoverCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        JSONArray jsonArray = (JSONArray) data;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                MusicBean musicBean = null;
                try {
                    musicBean = AppUtils.fromJson(jsonArray.get(i).toString(), MusicBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The null check is needed because musicBean stays null when parsing threw.
                if (musicBean != null) {
                    activity.rankAdapter.addData(musicBean);
                }
            }
        }
    }

    @Override
    public void onError(String code, String msg, String result) {
        AppUtils.showToast(activity, "获取搜索发现列表失败！");
    }
}
