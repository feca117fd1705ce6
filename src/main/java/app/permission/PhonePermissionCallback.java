/*
 * Receives the result of the phone permission request and copies it into row 0 of the fragment's
 * list. The row's enabled flag becomes allGranted, so any denial leaves it false, and only
 * position 0 is rebound.
 */
package app.permission;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.music.qishui.call.fragment.PermissionFragment;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class PhonePermissionCallback implements RequestCallback {
    public final PermissionFragment fragment;

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Logs the flag with both lists before the row changes, using the same tag as the overlay
        // callback.
        Log.d("PermissionFragment::", "request0: " + allGranted + " , " + grantedList + ", " + deniedList);
        fragment.beanList.get(0).enabled = allGranted;
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(0);
        }
    }

    public PhonePermissionCallback(PermissionFragment permissionFragment) {
        this.fragment = permissionFragment;
    }
}
