/*
 * Handles a page of the user's uploaded resources for MyUploadResourcesFragment. It reads a video
 * or image list by the fragment's type, appends it to the adapter and sets load-more from the
 * last-page flag. On error it steps the page counter back and resets the footer.
 */
package app.listener;

import com.music.qishui.bean.ImageListBean;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.VideoListBean;
import com.music.qishui.fragment.MyUploadResourcesFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;

public class MyUploadResponseListener implements OnResponseListener {

    public final MyUploadResourcesFragment fragment;

    public MyUploadResponseListener(MyUploadResourcesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        ArrayList<MediaDetailsInfo> list = new ArrayList<>();
        // Type 0 means a video list; every other type is read as an image list.
        if (fragment.type == 0) {
            VideoListBean data = (VideoListBean) obj;
            if (data != null) {
                // lastPage turns load-more off below.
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
        // A non-empty page is appended after the footer is finished.
        if (list != null && list.size() > 0) {
            fragment.adapter.loadMoreComplete();
            fragment.adapter.addData(list);
        } else {
            fragment.adapter.loadMoreComplete();
            // The line after this one replaces this false with !lastPage, so an empty page whose
            // lastPage is false still leaves load-more on.
            fragment.adapter.setEnableLoadMore(false);
        }
        // A null body leaves lastPage unchanged, so load-more keeps its earlier state.
        fragment.adapter.setEnableLoadMore(!fragment.lastPage);
        // The pull-to-refresh spinner stops whether the page had items or not.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String errorcode, String errormsg, String errordetail) {
        // The load-more footer is reset on error so another load can be tried, of the same page.
        if (fragment.page > 1) fragment.page--;
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.adapter.loadMoreComplete();
    }
}
