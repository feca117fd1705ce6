/*
 * Shows summary rows in a RecyclerView: each SummaryBean's desc text goes into the row's content
 * view, and its grade selects one of four background colors. onCreateViewHolder inflates rows into
 * SummaryViewHolder, and onBindViewHolder fills them from the public items list. Callers manage
 * that list and must tell RecyclerView about changes themselves.
 */
package com.calsalix.lib_restart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.talent.SummaryBean;

import java.util.ArrayList;
import java.util.List;

public class SummaryAdapter extends RecyclerView.Adapter {
    public List<SummaryBean> items;
    public Context context;

    public SummaryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public SummaryViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_summary_item, parent, false);
        return new SummaryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null items list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds since onCreateViewHolder only returns SummaryViewHolder.
        SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
        SummaryBean data = items.get(position);

        viewHolder.contentView.setText(data.desc);

        // A grade outside 0 to 3 sets no color, so a recycled row keeps the background from its
        // last position; for example, a grade 4 row bound into a view that last showed grade 2
        // keeps grade 2's color.
        int grade = data.grade;
        if(grade == 0) {
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.summary_grade0_color));
        }else if(grade == 1) {
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.summary_grade1_color));
        }else if(grade == 2) {
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.summary_grade2_color));
        }else if(grade == 3) {
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.summary_grade3_color));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder{
        /**
         * Looked up in a field initializer, which runs after super(itemView), so itemView is
         * already assigned.
         */
        public TextView contentView = itemView.findViewById(R.id.tv_content);

        public SummaryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
