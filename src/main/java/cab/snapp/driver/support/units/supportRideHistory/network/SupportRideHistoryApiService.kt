/*
 * Fetches one ride-history page by number through Retrofit; the relative path resolves against the
 * base URL of the Retrofit instance that creates it.
 */
package cab.snapp.driver.support.units.supportRideHistory.network

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import app.core.BaseApi
import retrofit2.http.GET
import retrofit2.http.Query

@BaseApi
interface SupportRideHistoryApiService {

    @GET("ride/history")
    suspend fun getRideHistoryPage(@Query("page") pageNumber: Int): RideHistoryResponse
}
