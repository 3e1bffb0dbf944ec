package app.core

interface BadgeTarget {
    /**
     * With no arguments, the count is NO_PLACEMENT and there is no text.
     */
    fun setBadge(count: Int = BadgeDrawable.NO_PLACEMENT, text: String? = null)
    // Shows or hides the badge
    fun setBadgeVisible(visible: Boolean)
}
