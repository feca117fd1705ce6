/*
 * Completes a like toggle for one row of RingListDetailsActivity's music list, identified by the
 * position captured at construction.
 */
package app.ui.listeners;

import com.music.qishui.activity.RingListDetailsActivity;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

/**
 * Listener to handle the response for liking a ring
 */
public class RingLikeCallback implements OnResponseListener {

    private final RingListDetailsActivity activity;
    private final int position;

    public RingLikeCallback(RingListDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        AppUtils.showToast(activity, "操作成功！");
        // The flag is flipped locally rather than read from the response, so the right row changes
        // only if position still indexes the same item. On failure only a toast is shown.
        activity.musicListAdapter.data.get(position).setLike(!activity.musicListAdapter.data.get(position).isLike());
        activity.musicListAdapter.notifyItemChanged(position);
    }

    @Override
    public void onError(String code, String msg, String result) {
        AppUtils.showToast(activity, "操作失败！");
    }
}
