/*
 * Declares a Retrofit call for one page of ride history. It uses an absolute URL, so it does not
 * depend on a configured base URL. Its headers are computed again on each call from the shared
 * defaults.
 */
package cab.snapp.driver.ridehistory.units.rideHistory.network

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import app.core.BaseApi
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface BalyNetworkRideHistoryApiService {
    @GET("https://api.service.example/v2/driver/ride/history")
    suspend fun fetchRideHistory(
        @Query("page") pageNumber: Int,
        // Default headers, plus a bearer token when an access token is available
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
                NetworkConfigHolder.tokenAuthenticator?.getAccessToken()?.let {
                    // If the default headers already held an Authorization entry, this replaces
                    // it.
                    this["Authorization"] = "Bearer $it"
                }
            }
    ): RideHistoryResponse
}
