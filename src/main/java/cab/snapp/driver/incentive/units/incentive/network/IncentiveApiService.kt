package cab.snapp.driver.incentive.units.incentive.network

import app.core.AuthRequired
import app.core.IncentiveResponse
import retrofit2.http.GET

/**
 * Paths are relative and resolve against the Retrofit base URL. The query fixes the first page of
 * up to 30 items.
 */
@AuthRequired
internal interface IncentiveApiService {

    /**
     * Fetches upcoming types of incentives.
     *
     * @return An [IncentiveResponse] containing the upcoming incentives.
     */
    @GET("di/v1/driver/incentives?page=1&limit=30")
    suspend fun fetchUpcomingIncentives(): IncentiveResponse

    /**
     * Fetches the drivers incentives history.
     *
     * @return An [IncentiveResponse] containing the incentives history.
     */
    @GET("di/v1/driver/incentives/history?page=1&limit=30")
    suspend fun fetchIncentiveHistories(): IncentiveResponse
}
