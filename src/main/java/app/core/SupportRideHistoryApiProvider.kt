/*
 * Builds the ride list's API service from the given NetworkServiceBuilder, using the service
 * interface's class.
 */
package app.core

import cab.snapp.driver.support.units.supportRideHistoryList.network.BalyNetworkSupportRideHistoryListApiService

/** The ride list's API service. */
object SupportRideHistoryApiProvider {
    @JvmStatic
    fun supportRideHistoryListApi(networkServiceBuilder: NetworkServiceBuilder): BalyNetworkSupportRideHistoryListApiService =
        networkServiceBuilder.build(BalyNetworkSupportRideHistoryListApiService::class.java)
}
