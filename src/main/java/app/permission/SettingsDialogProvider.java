package app.permission;

import g.m.a.d.o;

import java.util.List;

/**
 * When the user must grant permissions in system settings, this shows the library's
 * settings-redirect dialog with a single confirm button.
 */
public final class SettingsDialogProvider implements g.m.a.b.b_2 {
    public static final SettingsDialogProvider
            INSTANCE = new SettingsDialogProvider();

    @Override
    public final void a(o scope, List list) {
        scope.a.f(scope.b, false, list, "\u60a8\u9700\u8981\u53bb\u8bbe\u7f6e\u5f53\u4e2d\u5f00\u542f\u6743\u9650",
                "\u786e\u5b9a", null);
    }
}
