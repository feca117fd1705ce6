/*
 * Applies the server's answer to a like/unlike request for one row of MyCollectRingFragment's
 * music list, fixed by the position given when the listener is built.
 */
package app.listener;

import com.music.qishui.fragment.MyCollectRingFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class MyCollectLikeListener implements OnResponseListener {

    public final MyCollectRingFragment fragment;
    public final int position;

    public MyCollectLikeListener(MyCollectRingFragment fragment,
                                 int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Object obj) {
        AppUtils.showToast(fragment.getActivity(), "操作成功！");
        // The flag is flipped locally rather than read from the response, and notifyItemChanged
        // redraws only that row; the row changed is whatever sits at the stored index when the
        // answer arrives.
        fragment.musicListAdapter.data.get(position).setLike(
                !fragment.musicListAdapter.data.get(position).isLike());
        fragment.musicListAdapter.notifyItemChanged(position);
    }

    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {
        AppUtils.showToast(fragment.getActivity(), "操作失败！");
    }
}
