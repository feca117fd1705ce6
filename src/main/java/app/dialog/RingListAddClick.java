/*
 * Add button of RingListDialog: when the adapter has data and a selected position, it asks
 * ServerApi to add the dialog's music to the selected ring list, with RingAddedListener handling
 * the answer. Otherwise it just dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.music.qishui.net.ServerApi;

public class RingListAddClick implements View.OnClickListener {
    public final RingListDialog holder;
    public RingListAddClick(RingListDialog holder) {
        this.holder = holder;
    }
    public void onClick(View v) {
        if(holder.adapter.data!=null && holder.adapter.data.size()>0 &&  holder.adapter.selectedPosition>=0){
            ServerApi.addMusicToRingList(holder.musicBean.getId(), holder.adapter.data.get(holder.adapter.selectedPosition).getId(),new RingAddedListener(holder));
        }else{
            if(holder.dialog!=null){
                holder.dialog.dismiss();
            }
        }
    }
}
