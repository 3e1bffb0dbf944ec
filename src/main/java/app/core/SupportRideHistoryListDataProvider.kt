/*
 * Loads one page of ride history for the support flow through the injected API service and returns
 * its rides.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import cab.snapp.driver.support.units.supportRideHistoryList.network.BalyNetworkSupportRideHistoryListApiService
import javax.inject.Inject

class SupportRideHistoryListDataProvider @Inject constructor() : DataSourceHolder() {

    @Inject
    lateinit var supportRideHistoryListApiService: BalyNetworkSupportRideHistoryListApiService

    suspend fun fetchRideHistory(
        index: Int,
    ): List<RideHistoryInfo> {
        return withDispatcherAndErrorHandler<RideHistoryResponse> {
            // When the response has no ridesList, an empty list is returned in place of null.
            supportRideHistoryListApiService.getRideHistoryPage(index)
        }.ridesList ?: listOf()
    }
}
