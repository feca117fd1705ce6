/*
 * Stateless ForwardToSettingsCallback shared through INSTANCE. When permissions must be granted
 * from system settings, it shows the library's forward-to-settings dialog for that list, with
 * fixed message and button text.
 */
package app.permission;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class SettingsDialogProvider implements ForwardToSettingsCallback {
    public static final SettingsDialogProvider
            INSTANCE = new SettingsDialogProvider();

    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> list) {
        scope.showForwardToSettingsDialog(list, "\u60a8\u9700\u8981\u53bb\u8bbe\u7f6e\u5f53\u4e2d\u5f00\u542f\u6743\u9650",
                "\u786e\u5b9a");
    }
}
