/*
 * Shows the user's ringtone lists as rows, each with the list name, its song count and a cover
 * image. The base adapter calls convert once per row with that row's RingListDetails, and convert
 * writes the text and picks the image source.
 */
package com.music.qishui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.RingListDetails;

import app.util.AppUtils;

import java.util.List;

/**
 * description:我的铃声列表适配器
 */
public class MineRingListAdapter extends BaseQuickAdapter<RingListDetails, BaseViewHolder> {

    /**
     * Each row is bound from a RingListDetails.
     */
    public MineRingListAdapter(List<RingListDetails> datas) {
        super(R.layout.item_ring_list_vertical_1, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, RingListDetails item) {
        helper.setText(R.id.tv_title, item.getRingtoneName());
        helper.setText(R.id.tv_count, item.getRingtoneCount() + "首");
        // TextUtils.isEmpty treats both null and "" as empty. Either case sets the bundled default
        // cover explicitly, so a recycled row never keeps the previous row's picture.
        if (TextUtils.isEmpty(item.getPhotoUrl())) {
            ImageView ivCover = helper.getView(R.id.iv_icon);
            ivCover.setImageResource(R.drawable.icon_default_cover_1);
        } else {
            AppUtils.loadImage(mContext, 11, item.getPhotoUrl(), helper.getView(R.id.iv_icon));
        }
    }
}
