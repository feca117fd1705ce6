/*
 * Lists talents to choose from, binding each TalentItem's description, a selected tick and a
 * background that LifeManager picks from the selection state and the grade. Every bound row gets a
 * click effect and a TalentSelectListener built from the holder, the item and its position, so
 * clicks are handled in that listener rather than here. Each holder keeps a reference to its
 * adapter, so code given a holder can reach items, selectedTalents and viewModel.
 */
package com.calsalix.lib_restart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ext.ViewExtKt;
import app.talent.LifeManager;
import app.talent.TalentItem;
import app.talent.TalentSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseTalentAdapter extends RecyclerView.Adapter{
    public List<TalentItem> items;
    public Context context;

    @NonNull
    public final LifeViewModel viewModel;


    public ChooseTalentAdapter(Context context,LifeViewModel viewModel) {
        this.context = context;
        items = new ArrayList<>();
        this.viewModel = viewModel;
    }

    public ArrayList<TalentItem> selectedTalents = new ArrayList<>();


    public TalentViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_choose_talent_item, parent, false);
        return new TalentViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TalentViewHolder viewHolder = (TalentViewHolder) holder;
        TalentItem item = items.get(position);
        viewHolder.contentView.setText(item.talent.getDesc());
        // Both branches set visibility, so a recycled row never keeps the tick from another
        // talent.
        if(item.selected) {
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.selectedIcon.setVisibility(View.GONE);
        }
        LifeManager.updateTalentItemBg(viewHolder.itemView, item.selected, item.talent.getGrade());

        ViewExtKt.applyClickEffect(viewHolder.itemView);
        // A fresh listener replaces the old one on every bind; the position it captures is the one
        // at bind time.
        viewHolder.itemView.setOnClickListener(new TalentSelectListener(viewHolder,item,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public class TalentViewHolder extends RecyclerView.ViewHolder{
        /**
         * TalentViewHolder is an inner class, so this captures the enclosing adapter instance.
         */
        public final ChooseTalentAdapter adapter = ChooseTalentAdapter.this;
        public TextView contentView = itemView.findViewById(R.id.tv_choose_talent_content);
        public ImageView selectedIcon = itemView.findViewById(R.id.iv_talent_selected);
        public TalentViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
