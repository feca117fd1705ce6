/*
 * Applies the server's answer to a like/unlike request for one row of RingChildFragment's adapter,
 * fixed by the position given at construction.
 */
package app.listener;

import com.music.qishui.fragment.RingChildFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class RingChildLikeListener implements OnResponseListener {

    public final RingChildFragment fragment;
    public final int position;

    public RingChildLikeListener(RingChildFragment fragment,
                                 int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Object obj) {
        AppUtils.showToast(fragment.getActivity(), "操作成功！");
        // The flag is flipped locally rather than read from the response, and only that row is
        // redrawn; the row changed is whatever sits at the stored index when the answer arrives.
        fragment.adapter.data.get(position).setLike(
                !fragment.adapter.data.get(position).isLike());
        fragment.adapter.notifyItemChanged(position);
    }

    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {
        AppUtils.showToast(fragment.getActivity(), "操作失败！");
    }
}
