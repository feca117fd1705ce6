package app.dialog;

import android.view.View;

public class DialogOpenClick implements View.OnClickListener {
    public final RingListDialog holder;
    public DialogOpenClick(RingListDialog holder) {
        this.holder = holder;
    }
    public void onClick(View v) {
        new CreateRingListDialog(holder.context,new CreateRingListDialog.CreateRingListCallback(){
            @Override
            public void onCreated() {
            }
            @Override
            public void onCancel() {

            }
        });
    }
}
