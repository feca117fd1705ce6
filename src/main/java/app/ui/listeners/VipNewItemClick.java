package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.music.qishui.activity.BecomeVipActivityNew;
import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Handles click events on VIP package items in BecomeVipActivityNew RecyclerView.
 * Implements OnItemClickListener to handle item selection for VIP package adapter.
 */
public class VipNewItemClick implements BaseQuickAdapter.OnItemClickListener {

    private final BecomeVipActivityNew activity;

    /**
     * Creates a new VipNewItemClick with reference to the hosting activity.
     * @param activity The BecomeVipActivityNew instance that contains this adapter
     */
    public VipNewItemClick(BecomeVipActivityNew activity) {
        this.activity = activity;
    }

    /**
     * Handles item click events in the VIP package RecyclerView.
     * Updates selection state and refreshes UI to highlight selected package.
     *
     * @param adapter The RecyclerView adapter that contains the clicked item
     * @param view The View that was clicked (package item view)
     * @param position The position of the clicked item in the list
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.d("BecomeVipActivityNew", "onItemClick: +" + position);
        activity.packageAdapter.selectedPosition = position;
        activity.packageAdapter.notifyDataSetChanged();
        BecomeVipActivityNew.updatePriceText(activity, position);
    }
}
