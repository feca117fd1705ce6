/*
 * Binds media search results into a three-column grid, where each row is either a picture cell or
 * an ad slot depending on the item's layout type. For picture cells it sizes the cell from the
 * screen width and loads an image. The constructor's type chooses the image source and decides
 * whether the select marker shows. Any other layout type hands the fl_ads container to a new
 * DrawAdLoader.
 */
package com.music.qishui.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MediaDetailsInfo;

import app.ads.DrawAdLoader;
import app.util.AppUtils;
import common.util.ScreenUtils;

import java.util.List;

/**
 * 功能: 搜索视频适配器
 */
public class SearchVideoAdapter extends BaseQuickAdapter<MediaDetailsInfo, BaseViewHolder> {

    public DrawAdLoader adLoader;
    /**
     * Set once by the constructor; 0 shows iv_select and loads getVisitUrl, and any other value
     * loads getImgUrl instead.
     */
    public int type = 0;

    public SearchVideoAdapter(List<MediaDetailsInfo> data, int type) {
        super(R.layout.item_media_art, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, MediaDetailsInfo item) {
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        if (item.getLayoutType() == 0) {
            // The cast requires rl_item's parent to be a LinearLayout and mContext (next line) to
            // be an Activity, or the bind throws ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_item.getLayoutParams();
            // Three cells share the screen width minus 48dp; e.g. 1080px wide at 3x density gives
            // (1080 - 144) / 3 = 312px wide and 312 * 191 / 116 = 513px high after integer
            // division.
            int widthPixels = (ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dpToPx(mContext, 48)) / 3;
            linearParams.width = widthPixels;
            linearParams.height = widthPixels * 191 / 116;
            rl_item.setLayoutParams(linearParams);
            System.out.println("重新绘制宽高：" + linearParams.width + "\t" + linearParams.height);
            // Hiding the ad slot here matters because recycled views may last have shown an ad
            // row.
            helper.setGone(R.id.fl_ads, false);
            helper.setGone(R.id.iv_select, type == 0);
            AppUtils.loadImage(mContext, 11, type == 0 ? item.getVisitUrl() : item.getImgUrl(), helper.getView(R.id.iv_img));
        } else {
            helper.setGone(R.id.fl_ads, true);
            // Each ad row replaces adLoader, so the field only holds the loader of the most recently
            // bound ad row.
            adLoader = new DrawAdLoader(mContext);
            adLoader.loadDrawAd(helper.getView(R.id.fl_ads), item.getmAdId());
        }
    }
}
