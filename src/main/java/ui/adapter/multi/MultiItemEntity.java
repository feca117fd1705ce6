/*
 * Contract for items that report an integer type code through getItemType.
 */
package ui.adapter.multi;

public interface MultiItemEntity {

    int getItemType();
}
