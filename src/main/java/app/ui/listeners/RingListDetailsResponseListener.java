package app.ui.listeners;

import com.music.qishui.activity.RingListDetailsActivity;
import com.music.qishui.bean.MusicListBean;
import com.music.qishui.net.interceptors.OnResponseListener;

/**
 * Adds a page of ring details to the list and sets whether more pages can load.
 */
public class RingListDetailsResponseListener implements OnResponseListener {
    public final RingListDetailsActivity activity;
    public RingListDetailsResponseListener(RingListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object t) {
        MusicListBean musicListBean = (MusicListBean) t;
        // The last-page flag is set before loading is marked complete, so the adapter's state is
        // right when paging resumes.
        if (musicListBean != null)
            activity.lastPageLoaded = musicListBean.isLastPage();
        // Called even when the bean is null, so the loading indicator never stays on.
        activity.musicListAdapter.loadMoreComplete();

        if (musicListBean != null && musicListBean.getList() != null) {
            activity.musicListAdapter.addData(musicListBean.getList());
        }
        // Load more is turned off once the last page arrives.
        activity.musicListAdapter.setEnableLoadMore(!activity.lastPageLoaded);
    }

    @Override
    public void onError(String type, String code, String msg) {
        // A failed next page goes back to the page before it and marks the footer failed, so a tap
        // on the footer asks for it again.
        if (activity.currentPage > 1) activity.currentPage--;
        activity.musicListAdapter.loadMoreStatusViews.state = 3;
        activity.musicListAdapter.notifyDataSetChanged();
    }
}
