/*
 * Receives the result of a permission request and copies it into row 1 of the fragment's list. The
 * row's enabled flag becomes allGranted, so a single denied permission leaves it false, and only
 * position 1 is rebound.
 */
package app.permission;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.call.fragment.PermissionFragment;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class OverlayPermissionCallback implements RequestCallback {
    public final PermissionFragment fragment;

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Logs the flag with both lists before the row changes, under the tag shared with the
        // phone callback.
        Log.d("PermissionFragment::", "request1: " + allGranted + " , " + grantedList + ", " + deniedList);
        fragment.beanList.get(1).enabled = allGranted;
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(1);
        }
    }

    public OverlayPermissionCallback(PermissionFragment permissionFragment) {
        this.fragment = permissionFragment;
    }
}
