package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo

/** What the driver does on the support ride history. */
sealed class RideHistoryEvent {
    data class RideItemClickEvent(val rideItem: RideHistoryInfo) : RideHistoryEvent()
    object BackButtonEvent : RideHistoryEvent()
    object DismissErrorEvent : RideHistoryEvent()
}
