package app.permission;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.call.fragment.PermissionFragment;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Permission result for row 1: the granted flag is copied into bean 1 and only that row is
 * redrawn.
 */
public final class PermissionRequestCallback1 implements RequestCallback {
    public final PermissionFragment fragment;

    @Override
    public final void onResult(boolean z, List<String> list, List<String> list2) {
        Log.d("PermissionFragment::", "request1: " + z + " , " + list + ", " + list2);
        // Assumes beanList already has at least two entries; a shorter list throws here.
        fragment.beanList.get(1).enabled = z;
        RecyclerView.Adapter adapter = fragment.adapter;
        // The adapter may not be attached yet, so the refresh is skipped and only the bean
        // changes.
        if (adapter != null) {
            adapter.notifyItemChanged(1);
        }
    }

    public PermissionRequestCallback1(PermissionFragment permissionFragment) {
        this.fragment = permissionFragment;
    }
}
