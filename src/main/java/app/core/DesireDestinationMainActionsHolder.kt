package app.core

/** What the desired-destination main unit asks the dashboard to do. */
sealed class DesireDestinationMainActionsHolder {
    data class SetLocation(val location: LatLng?) : DesireDestinationMainActionsHolder()
    data object ClearLocation : DesireDestinationMainActionsHolder()
    data object ShowMyLocation : DesireDestinationMainActionsHolder()
    data object Close : DesireDestinationMainActionsHolder()

    /** The names the desired-destination main unit gives these actions. */
    companion object {
        /** The destination set on the main screen ("lat,lng"), or none. */
        fun UpdateDesiredDestinationButton(address: String?): DesireDestinationMainActionsHolder =
            address?.getLatLng()?.let { SetLocation(it) } ?: ClearLocation

        val DestroyDehkhodaSDK: DesireDestinationMainActionsHolder get() = Close

        val DrawRedSignal: DesireDestinationMainActionsHolder get() = ShowMyLocation
    }
}
