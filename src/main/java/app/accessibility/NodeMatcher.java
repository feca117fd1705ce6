package app.accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for accessibility node tests; value is the target and exactMatch picks equality over
 * containment.
 */
public abstract class NodeMatcher<T> {
    public final T value;
    public final boolean exactMatch;
    public static final int FLAG_NONE = 0;

    static {
        new Rect();
    }

    /**
     * The value is cast unchecked to T, so a wrong type only fails when it is used.
     */
    public NodeMatcher(Object value, boolean z) {
        this.value = (T) value;
        this.exactMatch = z;
    }

    public abstract boolean matches(AccessibilityNodeInfo accessibilityNodeInfo);

    /**
     * Finds nodes by text search and then, when exactMatch is set, keeps only nodes whose whole
     * text equals the value.
     */
    public static class TextMatcher extends NodeMatcher<String> implements NodeFinder {
        public TextMatcher(String str, boolean z) {
            super(str, z);
        }

        @Nullable
        public List<AccessibilityNodeInfo> findAllNodes(AccessibilityNodeInfo accessibilityNodeInfo) {
            List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText = accessibilityNodeInfo.findAccessibilityNodeInfosByText((String) this.value);
            if (!AppUtils.isEmpty(findAccessibilityNodeInfosByText)) {
                ArrayList arrayList;
                // Non-exact mode returns the platform's list as is, which uses the platform's own
                // text matching.
                if (!this.exactMatch) {
                    return findAccessibilityNodeInfosByText;
                }
                arrayList = new ArrayList();
                for (AccessibilityNodeInfo accessibilityNodeInfo2 : findAccessibilityNodeInfosByText) {
                    if (accessibilityNodeInfo2.getText() == null || !((String) this.value).equals(accessibilityNodeInfo2.getText().toString())) {
                        // Rejected nodes are recycled here, so callers own and must recycle only
                        // the nodes returned.
                        accessibilityNodeInfo2.recycle();
                    } else {
                        arrayList.add(accessibilityNodeInfo2);
                    }
                }
                return arrayList;
            }
            return null;
        }

        @Nullable
        public AccessibilityNodeInfo findFirstNode(AccessibilityNodeInfo accessibilityNodeInfo) {
            List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText = accessibilityNodeInfo.findAccessibilityNodeInfosByText((String) this.value);
            if (AppUtils.isEmpty(findAccessibilityNodeInfosByText)) {
                return null;
            }
            AccessibilityNodeInfo accessibilityNodeInfo2;
            if (this.exactMatch) {
                accessibilityNodeInfo2 = null;
                for (AccessibilityNodeInfo accessibilityNodeInfo3 : findAccessibilityNodeInfosByText) {
                    // Once a match is held, every later node is recycled, even other exact
                    // matches.
                    if (accessibilityNodeInfo2 != null || accessibilityNodeInfo3.getText() == null || !((String) this.value).equals(accessibilityNodeInfo3.getText().toString())) {
                        accessibilityNodeInfo3.recycle();
                    } else {
                        accessibilityNodeInfo2 = accessibilityNodeInfo3;
                    }
                }
            } else {
                // Non-exact mode leaves the remaining list entries unrecycled.
                accessibilityNodeInfo2 = (AccessibilityNodeInfo) findAccessibilityNodeInfosByText.get(0);
            }
            return accessibilityNodeInfo2;
        }

        /**
         * Always true, because the filtering happens in the find methods rather than here.
         */
        public boolean matches(AccessibilityNodeInfo accessibilityNodeInfo) {
            return true;
        }
    }
    public static class ClassNameMatcher extends NodeMatcher<String> {
        public ClassNameMatcher(@NonNull String str, boolean z) {
            super(str, z);
        }

        public boolean matches(AccessibilityNodeInfo accessibilityNodeInfo) {
            // Throws if a node has no class name; non-exact mode is a substring test.
            return this.exactMatch ? accessibilityNodeInfo.getClassName().toString().equals(this.value) : accessibilityNodeInfo.getClassName().toString().contains((CharSequence) this.value);
        }
    }
    public interface NodeFinder {
        @Nullable
        List<AccessibilityNodeInfo> findAllNodes(AccessibilityNodeInfo accessibilityNodeInfo);

        @Nullable
        AccessibilityNodeInfo findFirstNode(AccessibilityNodeInfo accessibilityNodeInfo);
    }
}
