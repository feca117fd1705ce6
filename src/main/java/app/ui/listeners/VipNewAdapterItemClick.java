/*
 * Marks the tapped package as selected in BecomeVipNewActivity's adapter and rebinds every row
 * with notifyDataSetChanged. It then has the activity refresh its price display.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.BecomeVipNewActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Click listener for package items in BecomeVipNewActivity.
 * Handles selection of VIP packages.
 */
public class VipNewAdapterItemClick implements BaseQuickAdapter.OnItemClickListener {
    
    private final BecomeVipNewActivity activity;
    
    public VipNewAdapterItemClick(BecomeVipNewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.adapter.selectedPosition = position;
        activity.adapter.notifyDataSetChanged();
        activity.updatePriceDisplay();
    }
}
