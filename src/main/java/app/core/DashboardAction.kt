package app.core

/** What the desired-destination button asks the dashboard to do. */
sealed class DashboardAction {
    data object OpenDesiredDestination : DashboardAction()
    data class UpdateDesiredDestination(val location: LatLng?) : DashboardAction()
}
