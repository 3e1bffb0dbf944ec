package cab.snapp.driver.models.actions

/** What the units opened from the dashboard's menu tell the dashboard. */
enum class MenuUnitsActions {
    ATTACHED,
    DETACHED,
    DETACH,
    BACK,
    NAVIGATE_BACK,
    NAVIGATION_BACK,
}
