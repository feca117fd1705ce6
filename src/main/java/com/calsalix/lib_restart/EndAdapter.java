/*
 * Shows a list of strings in a RecyclerView, one row per string. onCreateViewHolder inflates
 * layout_end_middle_item and wraps it in an EndViewHolder, and onBindViewHolder puts the string at
 * the row's position into that holder's text view. Callers fill the public items list themselves.
 * getItemCount reads its size on each call, so whoever changes items must also notify the adapter.
 */
package com.calsalix.lib_restart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The years of a life, one line of text a row.
 */
public class EndAdapter extends RecyclerView.Adapter {
    public List<String> items;
    public Context context;

    public EndAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent only supplies layout params, because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_end_middle_item, parent, false);
        return new EndViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EndViewHolder) holder).contentView.setText(items.get(position));
    }

    public static class EndViewHolder extends RecyclerView.ViewHolder {
        /**
         * Java runs field initializers after super(itemView) returns, so itemView is already set
         * when this lookup runs.
         */
        public TextView contentView = itemView.findViewById(R.id.tv_content);

        public EndViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
