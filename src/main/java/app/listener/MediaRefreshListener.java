package app.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.music.qishui.fragment.MediaFragment;
import com.music.qishui.net.ServerApi;

public class MediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MediaFragment fragment;

    public MediaRefreshListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A page of -1 means paging is off, so the pull gesture is just ended with no request.
        if (fragment.page == -1) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        } else {
            // Paging restarts at page 1; the response listener puts that page in place of the old
            // items, which the pager shows until it arrives.
            fragment.lastPage = false;
            fragment.page = 1;
            ServerApi.getResourceListByCategoryId(fragment.type, 1, fragment.categoryId,
                    new MediaResponseListener(fragment));
        }
    }
}
