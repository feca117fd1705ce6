package app.permission;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.call.fragment.PermissionFragment;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Permission result for row 0: the granted flag is written to bean 0 and only that row is
 * refreshed.
 */
public final class PermissionRequestCallback0 implements RequestCallback {
    public final PermissionFragment fragment;

    @Override
    public final void onResult(boolean z, List<String> list, List<String> list2) {
        Log.d("PermissionFragment::", "request0: " + z + " , " + list + ", " + list2);
        // Assumes beanList is not empty, because index 0 throws on an empty list.
        fragment.beanList.get(0).enabled = z;
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    public PermissionRequestCallback0(PermissionFragment permissionFragment) {
        this.fragment = permissionFragment;
    }
}
