/*
 * Fetches one page of driver ride history over Retrofit, building the headers on each call from
 * the BaseApi defaults when the caller passes none.
 */
package cab.snapp.driver.support.units.supportRideHistory.network

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import app.core.BaseApi
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface BalyNetworkSupportRideHistoryApiService {

    /**
     * This URL is absolute, so it replaces the Retrofit client's base URL for this request.
     */
    @GET("https://api.ride.example/v2/driver/ride/history")
    suspend fun getRideHistoryPage(
        @Query("page") pageNumber: Int,
        // Base API headers, plus a bearer token when an access token is available
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        },
    ): RideHistoryResponse
}
