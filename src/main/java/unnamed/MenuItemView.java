/*
 * Lets callers read and replace the MenuItemData held by an implementing view.
 */
package unnamed;

public interface MenuItemView {
    MenuItemData getItemData();

    void setItemData(MenuItemData itemData);
}
