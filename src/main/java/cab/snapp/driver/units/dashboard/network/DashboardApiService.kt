/*
 * Relative-path versions of the five dashboard PATCH calls. Each path is resolved against the base
 * URL of the Retrofit instance that creates this BaseApi interface.
 */
package cab.snapp.driver.units.dashboard.network

import app.core.BaseApi
import app.core.BaseResponse
import app.core.DriverStatusResponse
import app.core.EcoOfferAbilityResult
import app.core.OfferAbilityResult
import app.core.UpdateDriverStatusRequest
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

@BaseApi
interface DashboardApiService {
    /**
     * Because the path value is an Int, version 12 yields update/12/seen.
     */
    @PATCH("update/{version}/seen")
    suspend fun getChangeLogSeen(
        @Path("version") version: Int
    ): BaseResponse

    @PATCH("terms/approve")
    suspend fun acceptTerms(): BaseResponse

    @PATCH("regular/{currentStatus}")
    suspend fun getRegularOfferStatus(
        @Path("currentStatus") currentStatus: Int
    ): EcoOfferAbilityResult

    @PATCH("license/{currentStatus}")
    suspend fun getTrafficLicense(
        @Path("currentStatus") currentStatus: Int
    ): OfferAbilityResult

    /**
     * Unlike the other calls, this one sends a body as well as a path value.
     */
    @PATCH("status/{driverStatus}")
    suspend fun updateDriverStatus(
        @Path("driverStatus") driverStatus: Int,
        @Body updateDriverStatusRequest: UpdateDriverStatusRequest
    ): DriverStatusResponse
}
