/*
 * Binds local video items into a three-column grid, showing each item's image URL as a still
 * thumbnail. convert sizes every row's container to a third of the screen width less two 8dp gaps,
 * with a 2:3 aspect ratio.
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

public class LocalVideoListAdapter extends BaseQuickAdapter<MediaDetailsInfo, BaseViewHolder> {


    public LocalVideoListAdapter(List<MediaDetailsInfo> data) {
        super(R.layout.item_home_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MediaDetailsInfo item) {

        RelativeLayout itemLayout = holder.getView(R.id.contentLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        // For example, a 720px screen at density 2 gives (720 - 32) / 3 = 229px wide and 229 * 3 /
        // 2 = 343px tall, with integer division truncating.
        int itemWidth = (ScreenUtils.getScreenWidth((Activity)mContext)-ScreenUtils.dpToPx(mContext,8.0F)*2) / 3;
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth * 3 / 2;
        itemLayout.setLayoutParams(layoutParams);
        System.out.println("重新绘制宽高："+layoutParams.width+"\t"+layoutParams.height);

        AppUtils.loadImage(mContext, 5, item.getImgUrl(), holder.getView(R.id.imageView));

    }
}
