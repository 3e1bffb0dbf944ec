/*
 * Immutable ride history screen state holding the loaded rides, page number, end-of-list, loading
 * and error flags, net price toggle and texts.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda.RideHistoryTexts

/**
 * Every field is a val, so a changed state is a new instance made with the generated copy.
 */
data class RideHistoryUiState(
    val showNetPrice: Boolean = false,
    val rideHistoryList: List< RideHistoryInfo> = listOf(),
    val endReachedList: Boolean = false,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val page: Int = 0,
    val texts: RideHistoryTexts = RideHistoryTexts()
)
