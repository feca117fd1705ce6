/*
 * Binds each ExampleTestInfo by writing its id into the mainTitleTv text view. The protected
 * constructor passes layout id 0 and no data list to the base adapter.
 */
package com.music.qishui.adapter;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.ExampleTestInfo;

public class ExampleTestAdapter extends BaseQuickAdapter<ExampleTestInfo, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder holder, ExampleTestInfo item) {
        holder.setText(R.id.mainTitleTv, item.id);
        //控件设置值
        holder.setText(R.id.mainTitleTv,item.id);
    }

    protected ExampleTestAdapter() {
        super(0, null);
    }

}
