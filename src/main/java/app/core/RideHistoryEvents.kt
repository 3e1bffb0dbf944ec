package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo

/** What the driver does on a subcategory's ride list. */
sealed class RideHistoryEvents {
    data class RideSelected(val rideItem: RideHistoryInfo) : RideHistoryEvents()
    object BackClicked : RideHistoryEvents()
    object ErrorDismissed : RideHistoryEvents()
}
