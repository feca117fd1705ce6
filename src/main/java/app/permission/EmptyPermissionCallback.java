/*
 * Shared no-op RequestCallback for permission requests whose outcome needs no handling; the single
 * INSTANCE holds no state.
 */
package app.permission;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class EmptyPermissionCallback implements RequestCallback {
    public static final EmptyPermissionCallback
            INSTANCE = new EmptyPermissionCallback();

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // the request result is ignored
    }
}
