package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo

/** What the driver does on the support ride history. */
sealed class RideHistoryEvent2 {
    data class RideItemClickEvent(val rideItem: RideHistoryInfo) : RideHistoryEvent2()
    object BackButtonEvent : RideHistoryEvent2()
    object DismissErrorEvent : RideHistoryEvent2()
}
