/*
 * Binds collected songs using the same row layout as the main song list. The play button is hidden
 * and not clickable, and the like toggle and its label reflect isLike.
 */
package com.music.qishui.adapter;


import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MusicBean;

import app.util.AppUtils;
import app.data.AppPrefs;

import java.util.List;

public class MyCollectMusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    public MyCollectMusicListAdapter(List<MusicBean> datas) {
        super(R.layout.item_music_layout, datas);
    }


    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_title, item.getMuTitle());
        helper.setText(R.id.tv_singer, item.getSigner());
        helper.setText(R.id.tv_num, AppPrefs.formatPlayCount(item.getListenCount()));
        helper.setText(R.id.tv_content, item.getMuDesc().trim());
        // Lyrics, more, download and like taps are sent to the adapter's child-click handling.
        // iv_play is not registered because it is hidden below.
        helper.addOnClickListener(R.id.iv_lyrics);
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.iv_download);
        helper.addOnClickListener(R.id.iv_like);
        // The selected state drives the like icon's look, and the label text switches to match it.
        helper.getView(R.id.iv_like).setSelected(item.isLike());
        helper.setText(R.id.tv_like, item.isLike() ? "取消收藏" : "收藏");
        helper.setVisible(R.id.iv_play, false);
        AppUtils.loadImage(mContext, 7, item.getMuImg(), helper.getView(R.id.iv_icon));
    }
}
