package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo

/** What the ride history screen sends its interactor. */
sealed class RideHistoryEvent {
    data class OnRideItemClicked(val rideItem: RideHistoryInfo) : RideHistoryEvent()

    object OnBackButtonClicked : RideHistoryEvent()

    /** Retry after a failed page: the error is cleared before paging asks again. */
    object LoadMore : RideHistoryEvent()
}
