/*
 * Wraps the desired-destination button API and caches the last destination string, plus
 * availability and button state fields that callers read and write. Fetching refreshes the cache,
 * disabling clears it, and the has-check reads only the cache.
 */
package app.core

import cab.snapp.driver.desireddestination.units.button.network.BalyNetworkDesiredDestinationButtonApiService
import javax.inject.Inject

class DesiredDestinationButtonDataProvider @Inject constructor(
    val buttonApiService: BalyNetworkDesiredDestinationButtonApiService
) : DataSourceHolder() {

    var latestEnabledDesiredDestinationString: String? = null

    var latestDriverAvailabilityState: DriverAvailabilityState = DriverAvailabilityState.Offline

    var latestDesiredButtonState: ButtonState = ButtonState.Default


    suspend fun disabledDesiredDestinationApiCall() {
        withDispatcherAndErrorHandler {
            buttonApiService.disabledDesiredDestination()
        }
        // The cache is cleared only after the wrapped call returns, so it stays set while the
        // request is in flight.
        latestEnabledDesiredDestinationString = null
    }

    suspend fun getCurrentDesiredDestinationApiCall(): String? {
        val response = withDispatcherAndErrorHandler {
            buttonApiService.getCurrentDesiredDestination()
        }
        latestEnabledDesiredDestinationString = response.desired
        return response.desired
    }

    /**
     * True only for a non-null, non-empty cached string; null or "" gives false.
     */
    fun hasLatestEnabledDesiredDestination() = latestEnabledDesiredDestinationString.isNullOrEmpty().not()

}
