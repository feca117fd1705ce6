/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package ui.adapter.entity;

public class ItemPlaceholder {
}
