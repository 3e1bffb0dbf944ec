package cab.snapp.driver.views.menu

/** The items of the dashboard's menu. */
enum class MenuItemId {
    PROFILE,
    SETTINGS,
    ABOUT_US,
    RIDE_HISTORY,
    FINANCIAL,
    CAR_FIX,
    CAR_INSURANCE,
}
