/*
 * Five dashboard PATCH calls to absolute URLs, mirroring DashboardApiService but carrying their
 * own headers. Each defaultHeaders default is evaluated per call only when the caller omits the
 * argument. It starts from the BaseApi default headers in NetworkConfigHolder. It sets
 * Authorization to Bearer plus the token only if tokenAuthenticator and its accessToken are both
 * non-null, so a missing token simply leaves the header out. Passing a map explicitly skips this
 * step entirely, so no token is added. Under Retrofit's usual rules, a non-2xx reply makes these
 * suspend calls throw instead of returning.
 */
package cab.snapp.driver.units.dashboard.network

import app.core.BaseResponse
import app.core.EcoOfferAbilityResult
import app.core.DriverStatusResponse
import app.core.NetworkConfigHolder
import app.core.OfferAbilityResult
import app.core.BaseApi
import app.core.UpdateDriverStatusRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.Path

interface BalyNetworkDashboardApiService {
    /**
     * version fills the path, so 12 gives .../update/12/seen, and the reply is converted to a
     * plain BaseResponse.
     */
    @PATCH("https://api.driver-platform.example/v2/driver/update/{version}/seen")
    suspend fun getChangeLogSeen(
        @Path("version") version: Int,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): BaseResponse

    /**
     * Sends no path value and no body, only the headers.
     */
    @PATCH("https://api.driver-platform.example/v2/driver/terms/approve")
    suspend fun acceptTerms(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): BaseResponse

    /**
     * currentStatus is written into the path as an Int, so 1 gives .../regular/1, and the reply is
     * converted to EcoOfferAbilityResult.
     */
    @PATCH("https://api.driver-platform.example/v2/driver/regular/{currentStatus}")
    suspend fun getRegularOfferStatus(
        @Path("currentStatus") currentStatus: Int,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): EcoOfferAbilityResult

    /**
     * Same pattern as the regular call, but the reply is converted to OfferAbilityResult.
     */
    @PATCH("https://api.driver-platform.example/v2/driver/license/{currentStatus}")
    suspend fun getTrafficLicense(
        @Path("currentStatus") currentStatus: Int,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): OfferAbilityResult

    /**
     * driverStatus goes in the path, while the request object is serialized as the body by the
     * configured converter.
     */
    @PATCH("https://api.driver-platform.example/v2/driver/status/{driverStatus}")
    suspend fun updateDriverStatus(
        @Path("driverStatus") driverStatus: Int,
        @Body updateDriverStatusRequest: UpdateDriverStatusRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): DriverStatusResponse
}
