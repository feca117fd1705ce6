/*
 * Binds MediaDetailsInfo rows into a three-column grid layout where each row is either a picture
 * tile or an ad slot. convert picks the branch from the item's layout type. A tile is sized from
 * the screen width and fills its image from one of two URLs chosen by viewType. An ad row shows
 * its container and fills it through a DrawAdLoader keyed by the item's ad id.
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
import app.ads.DrawAdLoader;
import app.util.AppUtils;

import java.util.List;

public class CategoryChildListAdapter extends BaseQuickAdapter<MediaDetailsInfo, BaseViewHolder> {


    public int viewType = 0;
    public DrawAdLoader adLoader;

    public CategoryChildListAdapter(List<MediaDetailsInfo> data,int viewType) {
        super(R.layout.item_category_list, data);
        this.viewType = viewType;
    }


    @Override
    public void addData(List<MediaDetailsInfo> data) {
        super.addData(data);
    }

    @Override
    public void convert(BaseViewHolder holder, MediaDetailsInfo item) {

        RelativeLayout itemLayout = holder.getView(R.id.contentLayout);
        // Layout type 0 is a normal tile; any other value is treated as an ad row.
        if(item.getLayoutType() == 0) {

            //根据屏幕宽度设置item宽高
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
            // Three tiles share the screen width minus 14dp on each side. For example, a 1080px
            // screen at density 3 gives (1080 - 84) / 3 = 332px wide and 332 * 191 / 116 = 546px
            // tall, with integer division truncating.
            int itemWidth = (ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dpToPx(mContext, 14 * 2)) / 3;
            int itemHeight = itemWidth * 191 / 116;
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            itemLayout.setLayoutParams(layoutParams);
            System.out.println("重新绘制宽高：" + layoutParams.width + "\t" + layoutParams.height);

            holder.setGone(R.id.layout_ad, false);
            holder.setGone(R.id.cover, viewType == 0);
            // viewType 0 loads the item's visit URL and any other viewType loads its image URL.
            AppUtils.loadImage(mContext, 11, viewType == 0 ? item.getVisitUrl() : item.getImgUrl(), holder.getView(R.id.imageView));

            holder.setGone(R.id.cover, false);
        }else {

            holder.setGone(R.id.layout_ad, true);

            // A new loader is created on every bind of an ad row, and adLoader keeps only the most
            // recent one.
            adLoader = new DrawAdLoader(mContext);
            adLoader.loadDrawAd(holder.getView(R.id.layout_ad),item.getmAdId());
        }

    }

}
