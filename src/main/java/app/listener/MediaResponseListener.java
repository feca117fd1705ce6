package app.listener;

import com.music.qishui.adapter.MediaAdFragmentAdapter;
import com.music.qishui.bean.ImageListBean;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.VideoListBean;
import com.music.qishui.fragment.MediaFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;

public class MediaResponseListener implements OnResponseListener {

    public final MediaFragment fragment;

    public MediaResponseListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // 下拉刷新，清空item缓存列表
        if (fragment.swipeRefreshLayout.isRefreshing()) {
            MediaAdFragmentAdapter pagerAdapter = fragment.pagerAdapter;
            pagerAdapter.itemIds.clear();
            pagerAdapter.fragments.clear();
        }

        // A null body leaves this list empty and only stops the spinner.
        ArrayList<MediaDetailsInfo> list = new ArrayList<>();
        if (fragment.type == 0) {
            VideoListBean data = (VideoListBean) obj;
            if (data != null) {
                // The last-page flag goes into lastPage, which blocks further page loads in
                // MediaPageChangeCallback.
                fragment.lastPage = data.isLastPage();
                list = data.getList();
            }
        } else {
            ImageListBean data = (ImageListBean) obj;
            if (data != null) {
                fragment.lastPage = data.isLastPage();
                list = data.getPhotoList();
            }
        }
        if (list != null && list.size() > 0) {
            // A pull's page 1 replaces the old items; later pages are appended.
            if (fragment.swipeRefreshLayout.isRefreshing()) fragment.mediaList.clear();
            fragment.mediaList.addAll(list);
            fragment.mediaList = fragment.mediaList == null ? new ArrayList<>() : fragment.mediaList;
            // The adapter shares the same list instance, so later appends show up after the next
            // notify.
            fragment.pagerAdapter.items = fragment.mediaList != null
                    ? fragment.mediaList
                    : fragment.pagerAdapter.items;
            fragment.pagerAdapter.notifyDataSetChanged(); // 刷新
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {
        // On error the spinner stops and a failed next page is asked for again when the last item
        // is reached again.
        if (fragment.page > 1) fragment.page--;
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
