/*
 * Binds VIP package cards three to a row, each showing a title, the current price and a
 * struck-through original price. Each card is styled by layout position modulo 3, taking its
 * background, badge and text colors from parallel resource arrays. The card at selectedPosition
 * gets the selected icon. A discount tag appears for packages whose memRight is neither 0 nor 1,
 * and isLimitedTime decides whether that tag shows a discount with today's price or "终生会员" with
 * the original price.
 */
package com.music.qishui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.VipPackageInfo;

import common.util.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 功能 会员套餐适配器
 */
public class VipPackageAdapter extends BaseQuickAdapter<VipPackageInfo, BaseViewHolder> {

    public int selectedPosition = 0;
    /**
     * Applies only to packages that show the discount tag; for other packages tv_price keeps
     * today's price.
     */
    public boolean isLimitedTime = true;

    /**
     * The five arrays are indexed together by layoutPosition % 3, so each needs at least three
     * entries, and the same index should point at one matching style.
     */
    public int[] titleColors = {R.color.colorVipBlueText, R.color.colorOrange, R.color.colorBlack};
    public int[] priceColors = {R.color.colorVipBluePrice, R.color.colorVipOrangePrice, R.color.colorVipBlackPrice};
    public int[] originalPriceColors = {R.color.colorVipBlueOriginalPrice, R.color.colorVipOrangeOriginalPrice, R.color.colorVipBlackOriginalPrice};
    public int[] backgrounds = {R.drawable.bg_vip_package_blue, R.drawable.bg_vip_package_orange, R.drawable.bg_vip_package_black};
    public int[] badgeDrawables = {R.drawable.icon_blue_vip_10, R.drawable.icon_orange_vip_105, R.drawable.icon_black_vip_8};

    public VipPackageAdapter(List<VipPackageInfo> data) {
        super(R.layout.item_vip_package, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VipPackageInfo item) {
        //设置标题
        helper.setText(R.id.tv_title, item.getMemDesc());
        //设置现价
        helper.setText(R.id.tv_price, "" + item.getTodayPrice());
        //设置原价
        helper.setText(R.id.tv_original_price, "原价￥" + item.getOriginalPrice());
        //设置文本样式添加
        ((TextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //使其能按比例适配屏幕
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        // Requires rl_item's parent to be a LinearLayout and mContext to be an Activity, or the
        // cast throws.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_item.getLayoutParams();
        // For example, 1080px wide at 3x density gives (1080 - 135) / 3 = 315px wide and 315 * 6 /
        // 5 = 378px high.
        int widthPixels = (ScreenUtils.getScreenWidth((Activity) mContext) - ScreenUtils.dpToPx(mContext, 45)) / 3;
        linearParams.width = widthPixels;
        linearParams.height = widthPixels * 6 / 5;
        rl_item.setLayoutParams(linearParams);
        //设置折扣标签
        helper.setGone(R.id.tv_discount_tips, item.getMemRight() != 0 && item.getMemRight() != 1);
        // memRight is read as a fraction: 0 or 1 hides the tag, and anything else shows it.
        if (item.getMemRight() != 0 && item.getMemRight() != 1) {
            if (isLimitedTime) {
                // The fraction is multiplied in decimal through its string form; e.g. memRight 0.8
                // gives 8.0, so the tag reads "限时8.0折", and 0.85 gives "限时8.5折".
                helper.setText(R.id.tv_discount_tips, "限时" + new BigDecimal(Double.toString(item.getMemRight())).multiply(new BigDecimal(Double.toString(10))).doubleValue() + "折");
                helper.setText(R.id.tv_price, "" + item.getTodayPrice());
            } else {
                helper.setText(R.id.tv_discount_tips, "终生会员");
                helper.setText(R.id.tv_price, "" + item.getOriginalPrice());
            }
        }
        //切换背景
        helper.getView(R.id.ll_parent).setBackgroundResource(backgrounds[helper.getLayoutPosition() % 3]);
        //设置勾选图标
        helper.setGone(R.id.iv_package_selected, selectedPosition == helper.getLayoutPosition());
        //设置角标
        helper.setImageResource(R.id.iv_vip_discount_badge, badgeDrawables[helper.getLayoutPosition() % 3]);
        //设置文字颜色
        ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(titleColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(R.id.tv_price)).setTextColor(mContext.getResources().getColor(priceColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(R.id.tv_original_price)).setTextColor(mContext.getResources().getColor(originalPriceColors[helper.getLayoutPosition() % 3]));
        ((TextView) helper.getView(R.id.tv_yuan)).setTextColor(mContext.getResources().getColor(priceColors[helper.getLayoutPosition() % 3]));
    }
}
