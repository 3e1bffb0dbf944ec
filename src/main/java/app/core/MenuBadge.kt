package app.core

/** A menu whose items carry badges and one selected item. */
interface MenuBadge {
    var currentSelectedMenuItemId: Int

    fun setItemBadge(itemId: Int, badgeText: String?)

    fun setItemBadgeVisible(itemId: Int, isVisible: Boolean)
}
