/*
 * Marks the tapped row of the ringtone dialog's adapter as selected and redraws the whole list, so
 * the old and new selections both update.
 */
package app.dialog;

import android.view.View;

import com.music.qishui.base.recyclerviewbase.BaseQuickAdapter;

public class SetRingMoreTipItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final RingtoneDialog ringtoneDialog;

    public SetRingMoreTipItemClickListener(RingtoneDialog ringtoneDialog) {
        this.ringtoneDialog = ringtoneDialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The field is set directly, so the full notify below is what makes the change visible.
        this.ringtoneDialog.adapter.selectedPosition = position;
        this.ringtoneDialog.adapter.notifyDataSetChanged();
    }
}
