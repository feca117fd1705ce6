/*
 * Handles a page of videos or images for CategoryChildFragment, where fragment.type 0 means
 * VideoListBean and any other value means ImageListBean. On success it records lastPage, inserts
 * ad placeholder items, appends the page to the adapter, and enables load-more only while pages
 * remain. On error it steps the page counter back. Both paths stop the refresh spinner and end the
 * adapter's pending load-more.
 */
package app.listener;

import com.music.qishui.bean.ImageListBean;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.VideoListBean;
import com.music.qishui.fragment.CategoryChildFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;

public class CategoryChildResponse implements OnResponseListener {
    public final CategoryChildFragment fragment;
    public CategoryChildResponse(CategoryChildFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(String errCode, String errMsg, String msg) {
        // A failed next page is asked for again, not skipped.
        if (fragment.page > 1) fragment.page--;
        fragment.refreshLayout.setRefreshing(false);
        fragment.adapter.loadMoreComplete();
    }
    @Override
    public void onSuccess(Object object) {
        ArrayList<MediaDetailsInfo> list = new ArrayList<>();
        if (fragment.type == 0) {
            VideoListBean videoListBean = (VideoListBean) object;
            if (videoListBean != null) {
                fragment.lastPage = videoListBean.isLastPage();
                list = videoListBean.getList();
            }
        } else {
            ImageListBean imageListBean = (ImageListBean) object;
            if (imageListBean != null) {
                fragment.lastPage = imageListBean.isLastPage();
                list = imageListBean.getPhotoList();
            }
        }
        // An empty or missing list disables load-more here. The call after this branch then sets
        // it again from lastPage, which keeps its earlier value when the bean was null.
        if (list != null && list.size() > 0) {
            fragment.adapter.loadMoreComplete();
            int size = list.size();
            int pos = 0;
            // insert an ad item after every six entries of the original page
            while (pos < size) {
                pos += 6;
                if (pos > list.size()) {
                    break;
                }
                MediaDetailsInfo videoAdInfo = new MediaDetailsInfo();
                videoAdInfo.setLayoutType(1);
                videoAdInfo.setmAdId("YOUR_AD_SLOT_ID");
                list.add(pos, videoAdInfo);
                pos++;
            }
            fragment.adapter.addData(list);
        } else {
            fragment.adapter.loadMoreComplete();
            fragment.adapter.setEnableLoadMore(false);
        }
        fragment.adapter.setEnableLoadMore(!fragment.lastPage);
        fragment.refreshLayout.setRefreshing(false);

    }
}
