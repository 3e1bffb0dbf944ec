package cab.snapp.driver.incentive.units.incentive.network

import app.core.AuthRequired
import app.core.NetworkConfigHolder
import app.core.UnseenIncentiveCount
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH

/**
 * Absolute URLs make Retrofit ignore its base URL, so these calls always go to the listed host.
 */
interface BalyNetworkIncentiveStatusApiService {

    /**
     * Fetches the drivers unseen incentives.
     *
     * @param defaultHeaders The default headers to be used in the API request.
     * @return An [UnseenIncentiveCount] containing the number of the incentives that were not seen yet.
     */
    @GET("https://api.ridehail.example/di/v2/driver/incentives/count")
    suspend fun fetchUnseenIncentiveCount(
        // Default headers carry the bearer token when one is available.
        @HeaderMap defaultHeaders: Map<String, String> =
            NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
                // The map is rebuilt on each call, so a refreshed token is picked up. With no
                // authenticator or token, no Authorization header is added.
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
            },
    ): UnseenIncentiveCount

    /**
     * Updates the new incentives as seen.
     *
     * @param defaultHeaders The default headers to be used in the API request.
     */
    @PATCH("https://api.ridehail.example/di/v2/driver/incentives/seen")
    suspend fun seenIncentive(
        @HeaderMap defaultHeaders: Map<String, String> =
            NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
                // There is no body and no return value; only headers are sent.
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
            },
    )
}
