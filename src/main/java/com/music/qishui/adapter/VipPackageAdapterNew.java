/*
 * Binds VIP package cards that switch between a selected and an unselected look based on
 * selectedPosition. The selected card gets the bg_vip_pack background and brown text colors. Every
 * other card gets the unselected background with black and grey text. Every card ends up 123dp
 * wide. The tips label shows only for packages of type 4.
 */
package com.music.qishui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.VipPackageInfo;

import common.util.ScreenUtils;

import java.util.List;

/**
 * 功能 会员套餐适配器
 */
public class VipPackageAdapterNew extends BaseQuickAdapter<VipPackageInfo, BaseViewHolder> {

    /**
     * Compared against each card's layout position; after changing it, the affected cards look
     * unchanged until they are bound again.
     */
    public int selectedPosition = 0;

    public VipPackageAdapterNew(List<VipPackageInfo> data) {
        super(R.layout.item_vip_package_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VipPackageInfo item) {
        //设置标题
        helper.setText(R.id.tv_mem_desc, item.getMemDesc());
        //设置现价
        helper.setText(R.id.tv_today_price, String.valueOf(item.getTodayPrice()));
        //设置原价
        helper.setText(R.id.tv_symbol, "￥" + item.getOriginalPrice());
        //设置文本样式添加
        ((TextView) helper.getView(R.id.tv_symbol)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Only packages with type 4 get tv_tips; all other types hide it.
        helper.setGone(R.id.tv_tips, item.getType() == 4);
        //切换背景
        helper.getView(R.id.ll_item).setBackgroundResource(selectedPosition == helper.getLayoutPosition() ? R.drawable.bg_vip_pack : R.drawable.bg_vip_pack_unselected);

        TextView tv_price = helper.getView(R.id.tv_today_price);
        TextView t_title = helper.getView(R.id.tv_mem_desc);
        TextView t_desc = helper.getView(R.id.tv_desc);
        TextView t_symbol = helper.getView(R.id.tv_symbol);
        TextView t_yuan = helper.getView(R.id.tv_yuan_unit);
        TextView t_tips = helper.getView(R.id.tv_tips);
        LinearLayout ll_bac_txt = helper.getView(R.id.ll_bac_txt);
        View ll_item = helper.getView(R.id.ll_item);
        // Requires ll_item's parent to be a RelativeLayout, or the cast throws.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_item.getLayoutParams();
        // Every color is set in both branches because the views are recycled, and a card that was
        // selected earlier would otherwise keep its brown text.
        if (selectedPosition != helper.getLayoutPosition()) {
            int widthPixels = ScreenUtils.dpToPx(mContext, 123);
            layoutParams.width = widthPixels;
            ll_item.setLayoutParams(layoutParams);
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.bg_vip_pack_unselected);
            tv_price.setTextColor(Color.BLACK);
            t_title.setTextColor(Color.BLACK);
            t_desc.setTextColor(Color.parseColor("#6D6D6D"));
            t_yuan.setTextColor(Color.BLACK);
            t_symbol.setTextColor(Color.parseColor("#6D6D6D"));
        } else {
            int widthPixels = ScreenUtils.dpToPx(mContext, 123);
            layoutParams.width = widthPixels;
            tv_price.setTextColor(Color.parseColor("#795021"));
            t_title.setTextColor(Color.parseColor("#965B1E"));
            t_desc.setTextColor(Color.parseColor("#965B1E"));
            t_yuan.setTextColor(Color.parseColor("#795021"));
            t_symbol.setTextColor(Color.parseColor("#AF8144"));
        }

        // Applies the 123dp width in both branches, because the selected branch only edits the
        // params object.
        ll_item.setLayoutParams(layoutParams);
    }
}
