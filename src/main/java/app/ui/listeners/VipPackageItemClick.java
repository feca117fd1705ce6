/*
 * Marks the tapped package as selected in BecomeVipActivity's vipAdapter and rebinds every row
 * with notifyDataSetChanged. Unlike VipNewAdapterItemClick, it does not refresh any price.
 */
package app.ui.listeners;

import android.view.View;

import com.music.qishui.activity.BecomeVipActivity;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Click listener for package items in BecomeVipActivity.
 * Handles selection of VIP packages.
 */
public class VipPackageItemClick implements BaseQuickAdapter.OnItemClickListener {
    
    private final BecomeVipActivity activity;
    
    public VipPackageItemClick(BecomeVipActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        activity.vipAdapter.selectedPosition = position;
        activity.vipAdapter.notifyDataSetChanged();
    }
}
