/*
 * Handles the server answer to a like toggle on a wallpaper page. Success flips the like flag of
 * the item at position, updates rg_animate_view in the adapter's lastHolder and asks the adapter
 * to rebind that position. Failure only shows a toast.
 */
package app.ui.listeners;

import com.music.qishui.R;
import com.music.qishui.activity.WallpaperDetailsActivity;
import com.music.qishui.adapter.HomeViewPager2Adapter;
import com.music.qishui.net.interceptors.OnResponseListener;

import app.util.AppUtils;

public class WallpaperLikeResponseListener implements OnResponseListener {
    public final WallpaperDetailsActivity activity;
    public final int position;

    public WallpaperLikeResponseListener(WallpaperDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object t) {
        AppUtils.showToast(activity, "操作成功！");
        activity.pagerAdapter.items.get(position)
                .setLike(!activity.pagerAdapter.items.get(position).isLike());
        // lastHolder is whatever holder the adapter last kept; when it is null, only the rebind
        // below updates the screen.
        HomeViewPager2Adapter.ViewHolder holder = activity.pagerAdapter.lastHolder;
        if (holder != null) holder.itemView.findViewById(R.id.rg_animate_view)
                .setSelected(activity.pagerAdapter.items.get(position).isLike());
        activity.pagerAdapter.notifyItemChanged(position);
    }

    @Override
    public void onError(String type, String code, String msg) {
        AppUtils.showToast(activity, "操作失败！");
    }
}
