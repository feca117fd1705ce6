/*
 * Dialog click handler that switches row 3 of the PermissionFragment's list on. It stores true
 * under the MMKV key "position3", sets that row's enabled flag, rebinds only position 3, then
 * dismisses the dialog; the which argument is ignored, so any button does the same.
 */
package app.permission;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.call.fragment.PermissionFragment;
import com.tencent.mmkv.MMKV;

public final class BackgroundPopupEnabledClickListener implements DialogInterface.OnClickListener {
    public final PermissionFragment
            fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MMKV.defaultMMKV().encode("position3", true);
        // Needs beanList to hold at least four items; the flag changes before notifyItemChanged so
        // the rebind reads the new value.
        fragment.beanList.get(3).enabled = true;
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(3);
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    public BackgroundPopupEnabledClickListener(PermissionFragment permissionFragment) {
        this.fragment = permissionFragment;
    }
}
