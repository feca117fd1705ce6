/*
 * Binds MediaDetailsInfo pages for a video list. Each row's MyVideoPlayer gets a cover and source
 * URL, and only the row at layout position 0 starts playing on bind. Author and title get "@" and
 * "#" prefixes when present. Share, like and download taps are registered through
 * holder.addOnClickListener.
 */
package com.music.qishui.adapter;

import android.text.TextUtils;

import com.music.qishui.R;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;
import com.music.qishui.base.recyclerviewbase.BaseViewHolder;
import com.music.qishui.bean.MediaDetailsInfo;
import com.music.qishui.widget.MyVideoPlayer;

public class MediaPageAdapter extends BaseQuickAdapter<MediaDetailsInfo, BaseViewHolder> {


    protected MediaPageAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder holder, MediaDetailsInfo item) {

        //控件设置值
        ((MyVideoPlayer) holder.getView(R.id.player)).setCoverImageUrl(item. getVisitUrl());
        ((MyVideoPlayer) holder.getView(R.id.player)).setUp(item.getMovUrl(), item.getTitle(), 0);
        // Rows at any other position are set up but wait for playback to be started elsewhere.
        if (holder.getLayoutPosition() == 0) {
            ((MyVideoPlayer) holder.getView(R.id.player)).startVideo();
        }
        if (!TextUtils.isEmpty(item.getAuthorName())) {
            String author = new StringBuilder().append("@").append(item.getAuthorName()).toString();
            holder.setText(R.id.tvAuthor, author);
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            String title = new StringBuilder().append("#").append(item.getTitle()).toString();
            holder.setText(R.id.tvTitle, title);
        }

        holder.getView(R.id.ivLike).setSelected(item.isLike());
        // These ids are only registered on the holder; what a tap does is decided outside this
        // method.
        holder.addOnClickListener(R.id.ivShare);
        holder.addOnClickListener(R.id.likeLayout);
        holder.addOnClickListener(R.id.ivDownload);
    }
}
