/*
 * Handles a like toggle for one row of SearchMusicFragment's list. On success it shows a toast,
 * flips that row's like flag and redraws only that row. On failure it just shows a toast.
 */
package app.listener;

import com.music.qishui.fragment.SearchMusicFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class SearchLikeResponse implements OnResponseListener {
    public final SearchMusicFragment fragment;
    public final int position;

    public SearchLikeResponse(SearchMusicFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(String errCode, String errMsg, String msg) {
        AppUtils.showToast(fragment.getActivity(), "操作失败！");
    }

    @Override
    public void onSuccess(Object object) {
        AppUtils.showToast(fragment.getActivity(), "操作成功！");
        // position was captured when the listener was built and indexes adapter.data directly.
        fragment.adapter.data.get(position).setLike(!fragment.adapter.data.get(position).isLike());
        fragment.adapter.notifyItemChanged(position);
    }
}
