/*
 * Receives one page of wallpaper media for WallpaperDetailsActivity: mediaType 0 reads a
 * VideoListBean, and any other value reads an ImageListBean. The page is appended to
 * activity.mediaList, and the pager adapter's items are rebuilt from that whole list. The swipe
 * refresh spinner stops on both success and error, and on error the page counter is lowered.
 */
package app.ui.listeners;

import com.music.qishui.activity.WallpaperDetailsActivity;
import com.music.qishui.adapter.HomeViewPager2Adapter;
import com.music.qishui.bean.ImageListBean;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.bean.VideoListBean;
import com.music.qishui.net.interceptors.OnResponseListener;

import java.util.ArrayList;

public class WallpaperListResponseListener implements OnResponseListener {
    public final WallpaperDetailsActivity activity;

    public WallpaperListResponseListener(WallpaperDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(final Object t) {
        // The list starts empty, so a null bean leaves nothing to add.
        ArrayList<MediaDetailsInfo> list = new ArrayList<>();
        // mediaType decides which bean the cast expects; for example, mediaType 1 reads
        // getPhotoList from an ImageListBean.
        if (activity.mediaType == 0) {
            VideoListBean videoListBean = (VideoListBean) t;
            if (videoListBean != null) {
                // A true last-page flag stops further paging.
                activity.lastPage = videoListBean.isLastPage();
                list = videoListBean.getList();
            }
        }else {
            ImageListBean imageListBean = (ImageListBean)t;
            if (imageListBean != null) {
                activity.lastPage = imageListBean.isLastPage();
                list = imageListBean.getPhotoList();
            }
        }
        // A null or empty page changes neither mediaList nor the adapter, though lastPage may
        // already have been updated.
        if (list != null && list.size() > 0) {
            activity.mediaList.addAll(list);
            HomeViewPager2Adapter pagerAdapter = activity.pagerAdapter;
            ArrayList<MediaDetailsInfo> mediaList = activity.mediaList;
            if (mediaList != null) {
                // Items are replaced, not appended: with 20 items shown and 10 new ones, the
                // adapter is cleared and refilled with all 30.
                pagerAdapter.items.clear();
                pagerAdapter.items.addAll(mediaList);
                pagerAdapter.notifyDataSetChanged();
            }
        }
        //关闭刷新效果
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String type, String code, String msg) {
        // A failed next page is asked for again, not skipped.
        if (activity.page > 1) activity.page--;
        //关闭刷新效果
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
