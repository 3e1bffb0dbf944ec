package app.core

interface BadgeTarget {
    /**
     * With no arguments, the count is 500 and there is no text.
     */
    fun setBadge(count: Int = 500, text: String? = null)
    // Shows or hides the badge
    fun setBadgeVisible(visible: Boolean)
}
