/*
 * A plain RecyclerView holder that wraps a given item view and serves as the holder base for
 * BaseRecAdapter.
 */
package com.music.qishui.adapter.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
