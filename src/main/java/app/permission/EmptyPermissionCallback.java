package app.permission;

import java.util.List;

/**
 * Shared no-op callback for requests whose outcome does not change any row.
 */
public final class EmptyPermissionCallback implements g.m.a.b.c_2 {
    public static final EmptyPermissionCallback
            INSTANCE = new EmptyPermissionCallback();

    @Override
    public final void a(boolean z, List list, List list2) {
        // the request result is ignored
    }
}
