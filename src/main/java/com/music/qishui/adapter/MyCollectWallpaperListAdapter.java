/*
 * Lays out collected wallpapers as a grid of fixed-size tiles. Each tile's size comes from the
 * screen width, and mode decides which image URL is loaded and whether the iv_shp overlay shows.
 * convert recomputes the tile size on every bind.
 */
package com.music.qishui.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MediaDetailsInfo;

import common.util.ScreenUtils;
import app.util.AppUtils;

import java.util.List;

public class MyCollectWallpaperListAdapter extends BaseQuickAdapter {

    /**
     * Mode 0 shows the iv_shp overlay and loads getVisitUrl. Any other value hides the overlay and
     * loads getImgUrl.
     */
    public int mode = 0;

    public MyCollectWallpaperListAdapter(List<MediaDetailsInfo> datas, int mode) {
        super(R.layout.item_wallpaper_layout2, datas);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        MediaDetailsInfo item = (MediaDetailsInfo) o;
        RelativeLayout rlContainer = helper.getView(R.id.rl_content);
        // The cast requires rl_content's parent to be a LinearLayout, and the cast of mContext
        // requires an Activity.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();
        // Three tiles fit in one row after 48dp of total spacing is taken off. Example: a 1080px
        // screen at density 3 gives (1080 - 144) / 3 = 312px wide, and the next line gives 312 * 3
        // / 2 = 468px tall. Both steps use integer division.
        layoutParams.width = layoutParams.height = (ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dpToPx(mContext, 48)) / 3;
        layoutParams.height = layoutParams.height * 3 / 2;
        rlContainer.setLayoutParams(layoutParams);
        System.out.println("重新绘制宽高：" + layoutParams.width + "\t" + layoutParams.height);
        helper.setVisible(R.id.iv_shp, mode == 0);
        AppUtils.loadImage(mContext, 5, mode == 0 ? item.getVisitUrl() : item.getImgUrl(), helper.getView(R.id.iv_icon));
    }
}
