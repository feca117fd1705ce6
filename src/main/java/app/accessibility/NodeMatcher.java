/*
 * Matches accessibility nodes against a stored value, either exactly or by partial match.
 * TextMatcher finds nodes through the platform's text search and then, in exact mode, keeps only
 * the nodes whose text equals the value. It recycles the nodes it drops. ClassNameMatcher instead
 * tests one node's class name by equality or substring. NodeFinder is the lookup contract that
 * TextMatcher fulfils.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeMatcher<T> {
    public final T value;
    public final boolean exactMatch;
    public static final int FLAG_NONE = 0;

    public NodeMatcher(Object value, boolean exactMatch) {
        // Unchecked cast: the subclass constructors pass a String, which matches their T.
        this.value = (T) value;
        this.exactMatch = exactMatch;
    }

    public abstract boolean matches(AccessibilityNodeInfo node);

    public static class TextMatcher extends NodeMatcher<String> implements NodeFinder {
        public TextMatcher(String text, boolean exactMatch) {
            super(text, exactMatch);
        }

        @Nullable
        public List<AccessibilityNodeInfo> findAllNodes(AccessibilityNodeInfo root) {
            // The platform text search is itself a partial match, so exact mode must filter the
            // results afterwards.
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(this.value);
            if (!AppUtils.isEmpty(nodes)) {
                ArrayList matches;
                if (!this.exactMatch) {
                    return nodes;
                }
                matches = new ArrayList();
                for (AccessibilityNodeInfo node : nodes) {
                    // Nodes that are not kept are recycled here. Callers own only the nodes in the
                    // returned list.
                    if (node.getText() == null || !this.value.equals(node.getText().toString())) {
                        node.recycle();
                    } else {
                        matches.add(node);
                    }
                }
                // In exact mode with no equal text, the result is an empty list, not null. Null
                // means the search found nothing at all.
                return matches;
            }
            return null;
        }

        @Nullable
        public AccessibilityNodeInfo findFirstNode(AccessibilityNodeInfo root) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(this.value);
            if (AppUtils.isEmpty(nodes)) {
                return null;
            }
            AccessibilityNodeInfo found;
            if (this.exactMatch) {
                found = null;
                for (AccessibilityNodeInfo node : nodes) {
                    // Only the first exact hit is kept. Once found is set, every later node is
                    // recycled, even another exact match.
                    if (found != null || node.getText() == null || !this.value.equals(node.getText().toString())) {
                        node.recycle();
                    } else {
                        found = node;
                    }
                }
            } else {
                // Partial mode returns the first search hit as is.
                found = nodes.get(0);
            }
            return found;
        }

        public boolean matches(AccessibilityNodeInfo node) {
            // Always true: the filtering is done in findAllNodes and findFirstNode, not per node.
            return true;
        }
    }
    public static class ClassNameMatcher extends NodeMatcher<String> {
        public ClassNameMatcher(@NonNull String className, boolean exactMatch) {
            super(className, exactMatch);
        }

        public boolean matches(AccessibilityNodeInfo node) {
            // For example, the value "Button" with exactMatch false accepts
            // "android.widget.Button" and "ImageButton". Exact mode needs the full name.
            return this.exactMatch ? node.getClassName().toString().equals(this.value) : node.getClassName().toString().contains(this.value);
        }
    }
    public interface NodeFinder {
        @Nullable
        List<AccessibilityNodeInfo> findAllNodes(AccessibilityNodeInfo root);

        @Nullable
        AccessibilityNodeInfo findFirstNode(AccessibilityNodeInfo root);
    }
}
