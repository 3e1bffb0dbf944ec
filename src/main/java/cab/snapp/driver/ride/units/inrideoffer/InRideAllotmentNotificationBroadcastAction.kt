package cab.snapp.driver.ride.units.inrideoffer

/** What the driver did with the in-ride offer outside the app (notification or overlay). */
enum class InRideAllotmentNotificationBroadcastAction {
    ACCEPT,
    SHOW_DETAILS,
    CLOSE,
}
