/*
 * Declares a Retrofit suspend call that fetches one ride-history page by number, from a path
 * relative to the base URL.
 */
package cab.snapp.driver.support.units.supportRideHistoryList.network

import app.core.BaseApi
import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import retrofit2.http.GET
import retrofit2.http.Query

@BaseApi
interface SupportRideHistoryListApiService {

    @GET("ride/history")
    suspend fun getRideHistoryPage(@Query("page") pageNumber: Int): RideHistoryResponse
}
