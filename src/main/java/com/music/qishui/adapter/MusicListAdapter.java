/*
 * Feeds one recycler list that mixes song rows (view type 0) with native ad rows (view type 1),
 * and it also tracks one selected row. convert chooses a branch from the holder's view type. One
 * AdBannerHelper, created the first time it is needed, serves every ad row. toggleSelection
 * updates selectedPosition and asks for only the affected rows to be rebound.
 */
package com.music.qishui.adapter;

import android.app.Activity;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseMultiItemQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MusicBean;

import app.ads.AdBannerHelper;
import app.adapter.ViewHolderCallback;
import app.util.AppUtils;
import app.data.AppPrefs;

import java.util.List;

public class MusicListAdapter extends BaseMultiItemQuickAdapter<MusicBean, BaseViewHolder> {

    /**
     * Index of the selected row, or -1 when no row is selected. toggleSelection keeps it current.
     */
    public int selectedPosition = -1;
    /**
     * Created lazily on the first ad bind and then shared by all ad rows. It is public, so outside
     * code can also set it.
     */
    public AdBannerHelper bannerHelper;
    public MusicListAdapter(List data) {
        super(data);
        // Each item's type picks its layout. Type 0 is a song and type 1 is an ad.
        addItemType(0, R.layout.item_music_layout);
        addItemType(1, R.layout.item_native_ad_1);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        switch (helper.getItemViewType()){
            case 0:
                helper.setText(R.id.tv_title, item.getMuTitle());
                helper.setText(R.id.tv_singer, item.getSigner());
                helper.setText(R.id.tv_num,  AppPrefs.formatPlayCount(item.getListenCount()));
                helper.setText(R.id.tv_content, item.getMuDesc().trim());
                // Registers these child views for click handling, so a tap on lyrics, more,
                // download, play or like is handled per view and not as a whole-row click.
                helper.addOnClickListener(R.id.iv_lyrics);
                helper.addOnClickListener(R.id.iv_more);
                helper.addOnClickListener(R.id.iv_download);
                helper.addOnClickListener(R.id.iv_play);
                helper.addOnClickListener(R.id.iv_like);
                helper.getView(R.id.iv_like).setSelected(item.isLike());
                helper.setText(R.id.tv_like, item.isLike() ? "取消收藏" : "收藏");
                AppUtils.loadImage(mContext, 10, item.getMuImg(), helper.getView(R.id.iv_icon));
                break;
            // Every view type other than 0 lands here. The item's MusicBean data is not used for
            // ad rows.
            default:
                if (bannerHelper == null) {
                    // This cast requires the adapter's context to be an Activity, or it throws
                    // ClassCastException.
                    bannerHelper = new AdBannerHelper((Activity)mContext);
                }
                // The callback is replaced on each ad bind, so the helper always points at the ad
                // holder bound most recently.
                bannerHelper.callback = new ViewHolderCallback(MusicListAdapter.this, helper);
                bannerHelper.loadBanner(helper.getView(R.id.adContainer));
                break;
        }
    }

    /**
     * Tapping the selected row clears the selection. Tapping any other row moves the selection
     * there. Example: if row 2 is selected, toggleSelection(5) sets the index to 5 and refreshes
     * rows 2 and 5. Calling toggleSelection(5) again sets it to -1 and refreshes row 5.
     */
    public void toggleSelection(final int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
            notifyItemChanged(position);
        } else {
            // With a previous selection, that row is refreshed too, so both the old and the new
            // row are rebound.
            if (selectedPosition != -1) {
                int previous = selectedPosition;
                selectedPosition =position;
                notifyItemChanged(previous);
                notifyItemChanged(position);
            } else {
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
            }

            new Thread(new Runnable() {
                @Override
                public void run() {

                }
            }).start();
        }
    }
}
