package app.core

interface BadgeTarget {
    /**
     * With no arguments, the placement is NO_PLACEMENT and there is no text.
     */
    fun setBadge(placement: Int = BadgeDrawable.NO_PLACEMENT, text: String? = null)
    // Shows or hides the badge
    fun setBadgeVisible(visible: Boolean)
}
