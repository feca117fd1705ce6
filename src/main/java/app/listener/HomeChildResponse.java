/*
 * Adds a page of videos or images for HomeChildFragment to the fragment's mediaList, which the
 * adapter then uses as its items. If the swipe refresh is still spinning, the response counts as a
 * refresh: the list and the adapter's itemIds and fragments are cleared first. Otherwise results
 * append. The spinner is stopped on both success and error.
 */
package app.listener;

import com.music.qishui.bean.ImageListBean;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.VideoListBean;
import com.music.qishui.fragment.HomeChildFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;

public class HomeChildResponse implements OnResponseListener {
    public final HomeChildFragment fragment;
    public HomeChildResponse(HomeChildFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(String errCode, String errMsg, String msg) {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onSuccess(Object object) {
        // The spinner state is the only signal separating a pull-to-refresh from loading further
        // results.
        if (fragment.swipeRefreshLayout.isRefreshing()) {
            fragment.mediaList.clear();
            fragment.adapter.itemIds.clear();
            fragment.adapter.fragments.clear();
        }
        ArrayList<MediaDetailsInfo> videoModels = new ArrayList<>();
        if (fragment.type == 0) {
            VideoListBean videoListBean = (VideoListBean) object;
            if (videoListBean != null) {
                videoModels = videoListBean.getList();
            }
        } else {
            ImageListBean imageListBean = (ImageListBean) object;
            if (imageListBean != null) {
                videoModels = imageListBean.getPhotoList();
            }
        }
        // An empty or null page appends nothing and skips notifyDataSetChanged.
        if (videoModels != null && videoModels.size() > 0) {
            int size = fragment.mediaList.size();
            fragment.mediaList.addAll(videoModels);
            fragment.mediaList = fragment.mediaList != null ? fragment.mediaList : null;
            System.out.println("oldSize = " + size);
            // The adapter is given the same list object as the fragment, so later changes to
            // mediaList are seen by it.
            fragment.adapter.items = fragment.mediaList != null ? fragment.mediaList : fragment.adapter.items;
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
