/*
 * Appends a page of videos or images to LocalVideoChildFragment's list adapter and tags each
 * item's type from fragment.type. A null body or list turns load-more off, and an error only ends
 * the pending load-more. Both paths stop the refresh spinner.
 */
package app.listener;

import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.fragment.LocalVideoChildFragment;
import com.music.qishui.net.interceptors.OnResponseListener;

import com.music.qishui.bean.ImageListBean;
import com.music.qishui.bean.VideoListBean;

import java.util.ArrayList;


public class LocalVideoChildResponse implements OnResponseListener {
    public final LocalVideoChildFragment fragment;
    public LocalVideoChildResponse(LocalVideoChildFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(String errCode, String errMsg, String msg) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.listAdapter.loadMoreComplete();
    }
    @Override
    public void onSuccess(Object object) {
        // The answer is a VideoListBean for videos (type 0) and an ImageListBean otherwise.
        ArrayList<MediaDetailsInfo> list = object == null ? null
                : fragment.type == 0 ? ((VideoListBean) object).getList() : ((ImageListBean) object).getPhotoList();
        // The same item objects are collected after tagging, not copies of them.
        ArrayList<MediaDetailsInfo> videoModels = new ArrayList<>();
        // An empty non-null list still calls addData with nothing and leaves load-more enabled.
        if (list != null) {
            for (MediaDetailsInfo videoModel : list) {
                // Any non-zero fragment.type counts as images: type 3 gives the tag "1", type 0
                // gives "0".
                videoModel.setType((fragment.type == 0 ? 0 : 1) + "");
                videoModels.add(videoModel);
            }
            fragment.listAdapter.loadMoreComplete();
            fragment.listAdapter.addData(videoModels);
        } else {
            fragment.listAdapter.loadMoreComplete();
            fragment.listAdapter.setEnableLoadMore(false);
        }
        fragment.refreshLayout.setRefreshing(false);

    }
}
