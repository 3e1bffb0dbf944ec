package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.ridehistory.units.rideHistory.network.BalyNetworkRideHistoryApiService

/**
 * The ride history's data: the driver's past rides, a page at a time, and whether the rows show
 * the net income.
 */
class RideHistoryApiHolder(private val configManagerApi: ConfigManagerApi) : DataSourceHolder() {
    lateinit var rideHistoryApiService: BalyNetworkRideHistoryApiService

    /** The rides of [page] (from 1); an empty list past the last page. */
    suspend fun fetchRideHistory(page: Int): List<RideHistoryInfo> = withDispatcherAndErrorHandler {
        rideHistoryApiService.fetchRideHistory(page).ridesList.orEmpty()
    }
}

/** Another name of [RideHistoryApiHolder], as the interactor calls it. */
typealias RideHistoryDataProvider = RideHistoryApiHolder
