package cab.snapp.driver.banning.network

import app.core.AuthRequired
import app.core.BanningRecordsResponse
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface BalyNetworkBanningApiService {
    // By default sends the authorized headers, with a bearer token when one is available
    @GET("https://api.driver-platform.example/ub/api/v1/drivers/records")
    suspend fun getRecords(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
            // Without an access token, the Authorization header is left out.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): BanningRecordsResponse
}
