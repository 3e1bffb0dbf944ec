/*
 * Holds one snapshot of the support ride-history list screen; defaults describe an empty list at
 * page 0, not loading, without error.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.units.supportRideHistoryList.textResource.SupportRideHistoryListTextResource

data class SupportRideHistoryListUiState(
    val rideHistoryList: List<RideHistoryInfo> = emptyList(),
    val endReachedList: Boolean = false,
    val loading : Boolean = false,
    val error : Throwable? = null,
    val page : Int = 0,
    val supportRideHistoryListTextResource: SupportRideHistoryListTextResource = SupportRideHistoryListTextResource()
)
