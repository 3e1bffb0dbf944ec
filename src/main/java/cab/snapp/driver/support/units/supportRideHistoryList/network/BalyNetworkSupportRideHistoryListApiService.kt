/*
 * Declares a Retrofit suspend call that fetches one ride-history page from an absolute URL. Its
 * headers default to those configured for BaseApi, plus a bearer token when one exists.
 */
package cab.snapp.driver.support.units.supportRideHistoryList.network

import app.core.BaseApi
import app.core.NetworkConfigHolder
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface BalyNetworkSupportRideHistoryListApiService {
    @GET("https://api.service.example/v2/driver/ride/history")
    suspend fun getRideHistoryPage(@Query("page") pageNumber: Int, @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).also {
        // With no authenticator or no token, the Authorization header is left out and only the
        // default headers are sent.
        val accessToken = NetworkConfigHolder.tokenAuthenticator?.accessToken
        if (accessToken != null) {
            it["Authorization"] = "Bearer $accessToken"
        }
    }): RideHistoryResponse
}
