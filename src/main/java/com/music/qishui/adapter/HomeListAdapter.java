/*
 * Lays out home-grid rows backed by MediaDetailsInfo. convert only resizes each row's container to
 * a third of the usable screen width with a 2:3 aspect ratio; nothing from the item itself is
 * bound.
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

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<MediaDetailsInfo, BaseViewHolder> {


    public HomeListAdapter(List<MediaDetailsInfo> data) {
        super(R.layout.item_home_list, data);
    }


    @Override
    public void convert(BaseViewHolder holder, MediaDetailsInfo item) {

        resizeItemLayout(holder);

    }

    public void resizeItemLayout(BaseViewHolder holder){
        //根据屏幕宽度设置item宽高
        RelativeLayout itemLayout = holder.getView(R.id.contentLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.getLayoutParams();
        // Four 10dp gaps are removed before splitting into three columns. For example, at 1080px
        // and density 3 that is (1080 - 120) / 3 = 320px wide and 320 * 3 / 2 = 480px tall.
        int itemWidth = (ScreenUtils.getScreenWidth((Activity)mContext)-ScreenUtils.dpToPx(mContext,10.0F)*4) / 3;
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth * 3 / 2;
        itemLayout.setLayoutParams(layoutParams);
        System.out.println("重新绘制宽高："+layoutParams.width+"\t"+layoutParams.height);
    }
}
