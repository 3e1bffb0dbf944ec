package cab.snapp.driver.incentive.units.incentive.network

import app.core.AuthRequired
import app.core.IncentiveResponse
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/**
 * Absolute URLs make Retrofit ignore its base URL. Both calls fetch only the first page of up to
 * 30 items.
 */
interface BalyNetworkIncentiveApiService {

    /**
     * Fetches upcoming types of incentives.
     *
     * @param defaultHeaders The default headers to be used in the API request.
     * @return An [IncentiveResponse] containing the upcoming incentives.
     */
    @Suppress("kotlin:S6311")
    @GET("https://api.ridehail.example/di/v1/driver/incentives?page=1&limit=30")
    suspend fun fetchUpcomingIncentives(
        // Default headers carry the bearer token when one is available.
        @HeaderMap defaultHeaders: Map<String, String> =
            NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
                // Default arguments are evaluated on each call, so the current token is read every
                // time. A null authenticator or token adds no Authorization header here.
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
            },
    ): IncentiveResponse

    /**
     * Fetches the drivers incentives history.
     *
     * @param defaultHeaders The default headers to be used in the API request.
     * @return An [IncentiveResponse] containing the incentives history.
     */
    @Suppress("kotlin:S6311")
    @GET("https://api.ridehail.example/di/v1/driver/incentives/history?page=1&limit=30")
    suspend fun fetchIncentiveHistories(
        @HeaderMap defaultHeaders: Map<String, String> =
            NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
                // Same header rule as fetchUpcomingIncentives.
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
            },
    ): IncentiveResponse
}
