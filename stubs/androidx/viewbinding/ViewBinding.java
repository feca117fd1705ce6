// Stand-in for androidx.databinding:viewbinding, which PermissionX's dialog bindings need and no
// registry here serves: the interface its generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
