/*
 * Binds recommended songs as simple rows that show the title and a play count formatted by
 * AppPrefs.formatPlayCount, with a cover loaded through AppUtils.
 */
package com.music.qishui.adapter;


import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MusicBean;

import app.util.AppUtils;
import app.data.AppPrefs;

import java.util.List;

public class MusicRecommendAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    public MusicRecommendAdapter(List<MusicBean> datas) {
        super(R.layout.item_recommend_layout, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_title, item.getMuTitle());
        helper.setText(R.id.tv_num,  AppPrefs.formatPlayCount(item.getListenCount()));
        AppUtils.loadImage(mContext, 11, item.getMuImg(), helper.getView(R.id.iv_icon));
    }
}
