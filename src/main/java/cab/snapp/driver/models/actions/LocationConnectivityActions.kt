package cab.snapp.driver.models.actions

/** Whether the driver's location service is reachable. */
enum class LocationConnectivityActions {
    CONNECTED,
    DISCONNECTED,
}
