package app.core

/** What the desired-destination main unit asks the dashboard to do. */
sealed class DesireDestinationMainActionsHolder {
    data class SetLocation(val location: LatLng?) : DesireDestinationMainActionsHolder()
    data object ClearLocation : DesireDestinationMainActionsHolder()
    data object ShowMyLocation : DesireDestinationMainActionsHolder()
    data object Close : DesireDestinationMainActionsHolder()
}
