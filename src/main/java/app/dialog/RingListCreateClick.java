package app.dialog;

import android.view.View;

import com.music.qishui.net.ServerApi;

/**
 * Create button of the ring-list picker: after a list is created, the picker's lists are cleared
 * and fetched again.
 */
public class RingListCreateClick implements View.OnClickListener {
    public final RingListDialog holder;
    public RingListCreateClick(RingListDialog holder) {
        this.holder = holder;
    }
    public void onClick(View v) {
        new CreateRingListDialog(holder.context,new CreateRingListDialog.CreateRingListCallback(){
            @Override
            public void onCreated() {
                // The lists again, the new one among them, as the picker loads them when it opens.
                holder.ringList.clear();
                // The adapter hears of the clear at once, so it draws no rows from the emptied
                // list while the reload runs.
                holder.adapter.notifyDataSetChanged();
                ServerApi.getRingList(new RingListLoadListener(holder));
            }
            @Override
            public void onCancel() {

            }
        });
    }
}
