/*
 * Binds a search ranking list. The first three rows show a rank icon and a tinted title instead of
 * a number. Every later row shows its one-based number and a black title.
 */
package com.music.qishui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MusicBean;

import java.util.List;

public class SearchRankMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    public SearchRankMusicAdapter(List<MusicBean> datas) {
        super(R.layout.item_search_rank_music_layout, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_name, item.getMuTitle());
        // Positions 0 to 2 show the icon and hide the number. Position 3 onward does the opposite,
        // so exactly one of the two shows on each row.
        helper.setVisible(R.id.iv_hot, helper.getLayoutPosition() < 3);
        helper.setVisible(R.id.tv_number, helper.getLayoutPosition() >= 3);
        helper.setText(R.id.tv_number, (helper.getLayoutPosition() + 1) + "");
        // The switch picks the title color and the icon from the row's layout position.
        switch (helper.getLayoutPosition()) {
            case 0:
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(Color.parseColor("#FFC261"));
                helper.setImageResource(R.id.iv_hot, R.drawable.icon_rank_1);
                break;
            case 1:
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(Color.parseColor("#9F9EA1"));
                helper.setImageResource(R.id.iv_hot, R.drawable.icon_rank_2);
                break;
            case 2:
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(Color.parseColor("#E8A651"));
                helper.setImageResource(R.id.iv_hot, R.drawable.icon_rank_3);
                break;
            // The black reset is needed because a recycled view could still carry a top-three
            // color from an earlier bind.
            default:
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(Color.parseColor("#000000"));
        }
    }
}
