/*
 * Binds the ringtone lists in a selection pop-up. Each row shows its name with its song count in
 * parentheses, and a check icon appears only on the row at selectedPosition.
 */
package com.music.qishui.adapter;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.RingListDetails;

import java.util.List;

/**
 * description:铃声列表选择弹窗适配器
 */
public class RingListPopAdapter extends BaseQuickAdapter<RingListDetails, BaseViewHolder> {
    /**
     * Starts at 0, so the first list shows as chosen. Nothing here refreshes rows when this
     * changes.
     */
    public int selectedPosition = 0;

    public RingListPopAdapter(List<RingListDetails> datas) {
        super(R.layout.item_ring_list_pop, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, RingListDetails item) {
        helper.setText(R.id.tv_list_name, item.getRingtoneName() + "（" + item.getRingtoneCount() + "首）");
        helper.setVisible(R.id.iv_select, helper.getLayoutPosition() == selectedPosition);
    }
}
