package cab.snapp.driver.models.actions

/** What the units opened from the dashboard's menu tell the dashboard. */
enum class MenuUnitsActions {
    ATTACHED,
    DETACHED,
    DETACH,
    NAVIGATE_BACK;

    /** The back request, under the other names its senders give it (the profile, the ride history). */
    companion object {
        val BACK get() = NAVIGATE_BACK
        val NAVIGATION_BACK get() = NAVIGATE_BACK
    }
}
