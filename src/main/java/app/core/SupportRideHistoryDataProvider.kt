/*
 * Fetches one page of ride history through the injected API service, wrapped in the inherited
 * withDispatcherAndErrorHandler, and returns that page's rides, or an empty list when ridesList is
 * null.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.support.units.supportRideHistory.network.BalyNetworkSupportRideHistoryApiService
import javax.inject.Inject

class SupportRideHistoryDataProvider @Inject constructor() :
    DataSourceHolder() {

    @Inject
    lateinit var supportRideHistoryApiService: BalyNetworkSupportRideHistoryApiService

    suspend fun fetchRideHistory(page:Int):List<RideHistoryInfo>{
        val ridesList = withDispatcherAndErrorHandler { supportRideHistoryApiService.getRideHistoryPage(page) }
        return ridesList.ridesList.orEmpty()
    }
}
