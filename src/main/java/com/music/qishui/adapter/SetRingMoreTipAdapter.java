/*
 * Lists string options and shows the check icon only on the row whose layout position equals
 * selectedPosition.
 */
package com.music.qishui.adapter;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

/**
 * 功能：设置铃声界面更多信息类型适配器
 */
public class SetRingMoreTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is checked until a caller sets another layout position.
     */
    public int selectedPosition;

    public SetRingMoreTipAdapter(List<String> data) {
        super(R.layout.item_set_ring_more_tip, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        //设置标题
        helper.setText(R.id.tv_type, item);
        //选中
        helper.setGone(R.id.iv_checked, helper.getLayoutPosition() == selectedPosition);
    }
}
