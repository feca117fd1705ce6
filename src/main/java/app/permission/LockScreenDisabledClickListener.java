/*
 * Dialog click handler that switches row 4 of the PermissionFragment's list off. It stores false
 * under the MMKV key "position4", clears that row's enabled flag, rebinds only position 4, then
 * dismisses the dialog; the which argument is ignored, so any button does the same.
 */
package app.permission;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.call.fragment.PermissionFragment;
import com.tencent.mmkv.MMKV;

public final class LockScreenDisabledClickListener implements DialogInterface.OnClickListener {
    public final PermissionFragment
            fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MMKV.defaultMMKV().encode("position4", false);
        // Needs beanList to hold at least five items; the flag changes before notifyItemChanged so
        // the rebind reads the new value.
        fragment.beanList.get(4).enabled = false;
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(4);
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    public LockScreenDisabledClickListener(PermissionFragment permissionFragment) {
        this.fragment = permissionFragment;
    }
}
