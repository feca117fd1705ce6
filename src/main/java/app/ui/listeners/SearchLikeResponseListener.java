/*
 * Handles the server's answer to a like toggle for one search row. On success it flips the row's
 * local like flag and redraws only that row. On error it shows a failure toast and leaves the flag
 * unchanged.
 */
package app.ui.listeners;

import com.music.qishui.activity.SearchMusicActivity;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class SearchLikeResponseListener implements OnResponseListener {

    public final SearchMusicActivity activity;
    public final int position;

    public SearchLikeResponseListener(SearchMusicActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(String code, String message, String result) {
        AppUtils.showToast(this.activity, "操作失败！");
    }

    @Override
    public void onSuccess(Object obj) {
        AppUtils.showToast(this.activity, "操作成功！");
        // The flag is flipped locally rather than read from the response, so this relies on the
        // same track still being at this position when the answer arrives.
        this.activity.musicAdapter.data.get(this.position).setLike(!this.activity.musicAdapter.data.get(position).isLike());
        this.activity.musicAdapter.notifyItemChanged(this.position);
    }
}
