package cab.snapp.driver.incentive.units.incentive.network

import app.core.AuthRequired
import app.core.UnseenIncentiveCount
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * Paths are relative and resolve against the Retrofit base URL. Neither call takes a header
 * parameter.
 */
@AuthRequired
internal interface IncentiveStatusApiService{
    /**
     * Fetches the drivers unseen incentives.
     *
     * @return An [UnseenIncentiveCount] containing the number of the incentives that were not seen yet.
     */
    @GET("di/v2/driver/incentives/count")
    suspend fun fetchUnseenIncentiveCount(): UnseenIncentiveCount

    /**
     * Updates the new incentives as seen.
     */
    @PATCH("di/v2/driver/incentives/seen")
    suspend fun seenIncentive()
}
