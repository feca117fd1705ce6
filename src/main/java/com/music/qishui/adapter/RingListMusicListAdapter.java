/*
 * Binds the songs of one ring list. Each row shows the title, the singer, a formatted play count,
 * the duration and a position number. Play and more are sent to the adapter's child-click
 * handling.
 */
package com.music.qishui.adapter;


import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MusicBean;

import app.util.AppUtils;
import app.data.AppPrefs;

import java.util.List;

/**
 * Ring list song row with a one-based index, duration and clickable play and more buttons.
 */
public class RingListMusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    public RingListMusicListAdapter(List<MusicBean> datas) {
        super(R.layout.item_ring_music, datas);
    }


    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_title, item.getMuTitle());
        helper.setText(R.id.tv_singer, item.getSigner());
        helper.setText(R.id.tv_num, AppPrefs.formatPlayCount(item.getListenCount()));
        helper.setText(R.id.tv_time, AppPrefs.formatDuration(item.getDuration()));
        // The number comes from the layout position, so it follows the row's place on screen and
        // not any field of the song.
        helper.setText(R.id.tv_number, (helper.getLayoutPosition() + 1) + "");
        helper.addOnClickListener(R.id.iv_play);
        helper.addOnClickListener(R.id.tv_more);
        // The cover is loaded through AppUtils.loadImage into iv_icon.
        AppUtils.loadImage(mContext,  11, item.getMuImg(), helper.getView(R.id.iv_icon));
    }

}
