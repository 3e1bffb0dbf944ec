/*
 * A single Retrofit suspend call whose header default Kotlin evaluates at each call, so the
 * current access token is the one sent.
 */
package cab.snapp.driver.ride.apis

import app.core.BaseApi
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/** Whether the in-app call to the passenger is offered to this driver. */
interface BalyNetworkCallAvailableApiService {
    @GET("https://api.ridehub.example/v2/driver/ride/call-availability")
    suspend fun getCallAvailability(
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // With no authenticator or no token, the request carries only the default headers.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): CallAvailabilityResponse
}
