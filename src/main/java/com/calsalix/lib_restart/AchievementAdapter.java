/*
 * Fills a RecyclerView with achievement rows. onCreateViewHolder inflates each row into an
 * AchievementViewHolder, and onBindViewHolder copies the bean at that position into it. Binding
 * replaces the text with placeholders for hidden achievements not yet reached, picks a background
 * shape by grade, and shows a mask over rows not yet achieved. Rows come from the public items
 * list, and the adapter itself never tells RecyclerView that the list has changed.
 */
package com.calsalix.lib_restart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.talent.AchievementBean;

import java.util.ArrayList;
import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter {
    /**
     * Public so callers can fill or swap it; after a change they must call a notify method
     * themselves.
     */
    public List<AchievementBean> items;
    public Context context;

    public AchievementAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public AchievementViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_achievement_item, parent, false);
        return new AchievementViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AchievementViewHolder.
        AchievementViewHolder viewHolder = (AchievementViewHolder) holder;
        AchievementBean data = items.get(position);
        // hidden achievements show placeholders until unlocked
        if(data.getHide() == 1 && !data.isAchieved()) {
            viewHolder.titleView.setText("???");
            viewHolder.contentView.setText("???");
        }else {
            viewHolder.titleView.setText(data.getName());
            viewHolder.contentView.setText(data.getDesc());
        }
        View item = viewHolder.itemView;
        int grade = data.getGrade();
        // Grades outside 0 to 3 leave the background untouched, so a recycled row keeps the shape
        // from its previous position.
        if(grade == 0) {
            item.setBackground(ResourcesCompat.getDrawable(item.getResources(), R.drawable.shape_achievement_grade0, null));
        }else if(grade == 1) {
            item.setBackground(ResourcesCompat.getDrawable(item.getResources(), R.drawable.shape_achievement_grade1, null));
        }else if(grade == 2) {
            item.setBackground(ResourcesCompat.getDrawable(item.getResources(), R.drawable.shape_achievement_grade2, null));
        }else if(grade == 3) {
            item.setBackground(ResourcesCompat.getDrawable(item.getResources(), R.drawable.shape_achievement_grade3, null));
        }

        if(data.isAchieved()) {
            viewHolder.maskView.setVisibility(View.GONE);
        }else {
            viewHolder.maskView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class AchievementViewHolder extends RecyclerView.ViewHolder{
        /**
         * Field initializers run after super(itemView) returns, so itemView is already set when
         * these lookups run.
         */
        public final TextView titleView = itemView.findViewById(R.id.tv_title);
        public final TextView contentView = itemView.findViewById(R.id.tv_content);
        public final View maskView = itemView.findViewById(R.id.view_mask);

        public AchievementViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
