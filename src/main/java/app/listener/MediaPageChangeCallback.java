/*
 * Runs MediaFragment's paged media feed each time ViewPager2 selects a page. It counts page
 * switches and asks the server for the next page when the last loaded item is selected. It shows a
 * full-screen ad every configured number of switches and preloads the following video. It then
 * reports the watch or pauses playback. It reads and writes the fragment's public paging fields,
 * which MediaRefreshListener and MediaResponseListener share, and a load started here is finished
 * or rolled back by MediaResponseListener.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import app.ads.AdDialog;
import app.data.AppPrefs;
import com.music.qishui.MyApplication;
import com.music.qishui.fragment.MediaFragment;
import com.music.qishui.net.ServerApi;

public class MediaPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MediaFragment fragment;

    public MediaPageChangeCallback(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // 计算滑动数量
        if (fragment.position != position) {
            fragment.switchCount++;
        }
        fragment.position = position;

        fragment.pagerAdapter.onPageSelected(position);

        // 加载更多
        System.out.println("onPageSelected===" + position);
        // A page of -1 turns paging off, as the refresh listener also treats it; page is raised
        // before the request and MediaResponseListener.onError lowers it again if the request
        // fails.
        if (fragment.position == fragment.mediaList.size() - 1
                && !fragment.lastPage
                && fragment.page != -1) {
            fragment.page++;
            ServerApi.getResourceListByCategoryId(fragment.type, fragment.page, fragment.categoryId,
                    new MediaResponseListener(fragment));
        }

        // 插屏广告，滑动多少个显示一次（次数为0时不显示）
        int forceAdICount = AppPrefs.getAppConfig(fragment.getActivity()).getForceAdICount();
        // With a count of 3, the ad shows when switchCount is 3, 6, 9 and so on.
        if (forceAdICount > 0 && fragment.switchCount % forceAdICount == 0) {
            new AdDialog(fragment.getActivity()).showFullScreenAd();
        }

        // 下一个
        int nextPosition = position + 1;
        // Only a following item with layout type 0, the video layout, is preloaded; the bound
        // check stops the last item from reading past the list.
        if (nextPosition < fragment.mediaList.size() &&
                fragment.mediaList.get(nextPosition).getLayoutType() == 0) {
            String movUrl = fragment.mediaList.get(nextPosition).getMovUrl();
            if (!TextUtils.isEmpty(movUrl) && movUrl.startsWith("http")) {
                // 提前缓存下一个视频
                MyApplication.getProxy(fragment.getActivity())
                        .preload(fragment.mediaList.get(nextPosition).getMovUrl(), 10);
            }
        }
        if (fragment.mediaList.get(position).getLayoutType() == 0) {
            ServerApi.postServerWatch(fragment.type + "",
                    fragment.mediaList.get(position).getId()); // 上送监控
            // The selected video's id and the fragment type go into static MyApplication fields,
            // overwritten on every video page selected.
            MyApplication.token = fragment.mediaList.get(position).getId();
            MyApplication.mode = fragment.type;
        } else {
            // Non-video pages pause playback instead of reporting a watch.
            Jzvd.goOnPlayOnPause();
        }

        // 切换时，隐藏设置锁屏
        fragment.rl_setLock.setVisibility(View.GONE);
        // 切换时，仅视频页显示设置桌面
        fragment.rl_setDesktop.setVisibility(
                fragment.mediaList.get(position).getLayoutType() == 0
                        ? View.VISIBLE
                        : View.GONE);


    }

}
