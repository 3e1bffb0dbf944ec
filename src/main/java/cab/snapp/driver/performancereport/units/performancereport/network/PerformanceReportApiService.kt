/*
 * Declares the same date-range performance report request, but with a relative path resolved
 * against the Retrofit base URL.
 */
package cab.snapp.driver.performancereport.units.performancereport.network

import cab.snapp.driver.performancereport.models.responses.PerformanceReportResponse
import app.core.BaseApi
import retrofit2.http.GET
import retrofit2.http.Query

@BaseApi
interface PerformanceReportApiService {
    /**
     * With no leading slash, this path is appended to the base URL's path.
     */
    @GET("performance")
    suspend fun fetchPerformanceReport(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
    ): PerformanceReportResponse
}
