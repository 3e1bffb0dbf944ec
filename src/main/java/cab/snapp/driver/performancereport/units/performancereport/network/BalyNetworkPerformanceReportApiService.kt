/*
 * Declares a Retrofit suspend call that fetches the performance report for a from/to date range
 * from an absolute URL. Its header map defaults to the base API headers, plus an Authorization
 * bearer entry when an access token is present.
 */
package cab.snapp.driver.performancereport.units.performancereport.network

import app.core.BaseApi
import app.core.NetworkConfigHolder
import cab.snapp.driver.performancereport.models.responses.PerformanceReportResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface BalyNetworkPerformanceReportApiService {
    /**
     * Because the URL is absolute, Retrofit ignores the instance's base URL here.
     */
    @GET("https://api.example/v2/driver/performance")
    suspend fun fetchPerformanceReport(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        // Base API headers plus a bearer token when one is available
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            // The default is evaluated on every call, so the current token is used each time.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { token ->
                put("Authorization", "Bearer $token")
            }
        }
    ): PerformanceReportResponse
}
