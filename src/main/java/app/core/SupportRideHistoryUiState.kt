/*
 * Holds the support ride-history screen's state: loaded rides, paging position, loading and error
 * flags, and the texts it displays.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.units.supportRideHistory.textResource.SupportRideHistoryTextResource

/**
 * The defaults describe a fresh screen: an empty list, page 0, not loading and no error.
 */
data class SupportRideHistoryUiState(
    val rideHistoryList: List<RideHistoryInfo> = emptyList(),
    val endReachedList: Boolean = false,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val page: Int = 0,
    val supportRideHistoryTextResource: SupportRideHistoryTextResource = SupportRideHistoryTextResource(),
)
