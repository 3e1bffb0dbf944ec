/*
 * Declares the same one-time-code calls with absolute URLs, which Retrofit uses in place of any
 * base URL. Each method adds a second header map whose default is read from NetworkConfigHolder
 * for MutOtpApi on every call. That default applies only when a Kotlin caller omits the argument.
 */
package cab.snapp.driver.auth.units.otp.network

import app.core.GrantRequest
import app.core.MutOtpApi
import app.core.NetworkConfigHolder
import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse
import cab.snapp.driver.models.dataAccessLayer.entities.auth.MutOTPResponse
import cab.snapp.driver.models.dataAccessLayer.entities.auth.OtpCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface BalyNetworkAuthService {
    @POST("https://oauth-driver.host.example/v3/mutotp/")
    suspend fun getOTPv3(
        @Body cellphone: OtpCodeRequest,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(MutOtpApi::class),
    ): Response<MutOTPResponse>

    /**
     * Unlike getOTPv3, returns the body directly, so error statuses surface as exceptions.
     */
    @POST("https://oauth-driver.host.example/v3/mutotp/auth")
    suspend fun login(
        @Body loginRequest: GrantRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(MutOtpApi::class),
    ): GrantModelResponse
}
