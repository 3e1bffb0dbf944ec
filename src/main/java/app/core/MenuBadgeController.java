/*
 * Contract for tracking the selected menu item and setting each item's badge text and visibility.
 */
package app.core;

public interface MenuBadgeController {
    int getCurrentSelectedMenuItemId();

    void setCurrentSelectedMenuItemId(int itemId);

    void setItemBadge(int itemId, String badge);

    void setItemBadgeVisible(int itemId, boolean visible);
}
