package cab.snapp.driver.support.units.supportRideHistoryList.api

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo

/** What the ride list of a subcategory tells its parent: leave, or the ride the ticket is about. */
sealed class SupportRideHistoryListActions {
    object NAVIGATION_BACK : SupportRideHistoryListActions()
    data class RideSelected(val ride: RideHistoryInfo) : SupportRideHistoryListActions()
}
