/*
 * Binds a pop-up song list in which one row at a time is marked as playing. convert numbers each
 * row from one and appends the formatted duration to the singer. It also shows a running Lottie
 * animation and a selected play icon only on the row whose layout position equals
 * selectedPosition. setSelectedPosition moves that mark and refreshes only the rows that changed.
 */
package com.music.qishui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MusicBean;

import app.util.AppUtils;
import app.data.AppPrefs;

import java.util.List;

public class PopMusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    /**
     * -1 means no row is playing. It is compared against layout positions, not data indexes.
     */
    public int selectedPosition = -1;

    public PopMusicListAdapter(List<MusicBean> datas) {
        super(R.layout.item_pop_music, datas);
    }


    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_title, item.getMuTitle());
        helper.setText(R.id.tv_singer, item.getSigner() + "  |  " + AppPrefs.formatDuration(item.getDuration()));
        helper.setText(R.id.tv_number, (helper.getLayoutPosition() + 1) + "");
        ImageView ivPlay = helper.getView(R.id.iv_play);
        LottieAnimationView animationView = helper.getView(R.id.animation_view);
        // Rows that are not selected cancel the animation and hide it. Without this, a recycled
        // row would keep animating.
        if (selectedPosition == helper.getLayoutPosition()) {
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
        } else {
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
        }
        ivPlay.setSelected(selectedPosition == helper.getLayoutPosition());
        AppUtils.loadImage(mContext, 13, item.getMuImg(), helper.getView(R.id.iv_icon));
    }

    /**
     * Unlike a toggle, choosing the row that is already selected does nothing, so it stays
     * selected. Example: going from 1 to 4 refreshes rows 1 and 4, and going from -1 to 4
     * refreshes only row 4.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            if (selectedPosition != -1) {
                int previous = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(previous);
                notifyItemChanged(position);
            } else {
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
            }
        }
    }

}
