/*
 * A generic RecyclerView adapter over a list of items. Subclasses create holders through newHolder
 * and fill them through bindItem, which receives the holder already cast to K, the item and its
 * position. View types are ignored, so every row uses the same kind of holder. The parent's
 * context is stored when a holder is created, so newHolder can use it.
 */
package com.music.qishui.adapter.video;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecAdapter <T, K extends BaseRecViewHolder> extends RecyclerView.Adapter {
    public List<T> items;
    public Context context;


    public BaseRecAdapter(List<T> items) {
        this.items = items;
    }

    public abstract K newHolder();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is dropped, so this adapter supports a single row type.
        return createViewHolder(viewGroup);
    }

    public BaseRecViewHolder createViewHolder(ViewGroup viewGroup) {
        // Stored before newHolder runs so that subclasses can inflate or style views with it.
        this.context = viewGroup.getContext();
        K holder = newHolder();
        if (holder != null && holder.itemView != null) {
            // Forces each row to the full list width with its height wrapping the content,
            // replacing whatever layout params the item view had.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than throwing.
        return items != null ? items.size() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The unchecked cast holds only as long as every holder in this list comes from newHolder.
        bindItem((K) viewHolder, items.get(i), i);
    }

    public abstract void bindItem(K holder, T item, int position);

}
