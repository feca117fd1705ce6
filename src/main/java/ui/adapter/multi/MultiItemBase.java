/*
 * Abstract generic base with no members, so subclasses inherit nothing from it.
 */
package ui.adapter.multi;

public abstract class MultiItemBase<T> {
}
