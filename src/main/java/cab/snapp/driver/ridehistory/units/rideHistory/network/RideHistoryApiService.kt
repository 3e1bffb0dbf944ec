/*
 * Fetches one page of ride history through a Retrofit call whose relative path resolves against
 * the building instance's base URL.
 */
package cab.snapp.driver.ridehistory.units.rideHistory.network

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import app.core.BaseApi
import retrofit2.http.GET
import retrofit2.http.Query

@BaseApi
interface RideHistoryApiService {
    @GET("ride/history")
    suspend fun fetchRideHistory(
        @Query("page") pageNumber: Int
    ): RideHistoryResponse
}
