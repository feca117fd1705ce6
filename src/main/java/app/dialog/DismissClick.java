/*
 * Click listener that only dismisses the RingListDialog's Dialog and invokes no callback.
 */
package app.dialog;

import android.view.View;

public class DismissClick implements View.OnClickListener {
    public final RingListDialog holder;
    public DismissClick(RingListDialog holder) {
        this.holder = holder;
    }
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
