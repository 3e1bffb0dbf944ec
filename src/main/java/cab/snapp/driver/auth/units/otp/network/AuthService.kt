/*
 * Declares Retrofit calls for one-time-code login: one requests a code, the other exchanges a
 * grant request for a grant. Both paths are relative, so they resolve against the base URL of the
 * Retrofit instance that builds this interface.
 */
package cab.snapp.driver.auth.units.otp.network

import app.core.GrantRequest
import app.core.MutOtpApi
import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse
import cab.snapp.driver.models.dataAccessLayer.entities.auth.MutOTPResponse
import cab.snapp.driver.models.dataAccessLayer.entities.auth.OtpCodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

@MutOtpApi
internal interface AuthService {
    /**
     * "." is the base URL itself.
     */
    @POST(".")
    suspend fun getOTPv3(
        @Body cellphone: OtpCodeRequest,
        @HeaderMap headers: Map<String, String>,
    ): Response<MutOTPResponse>

    /**
     * Returns the parsed body rather than a Response, so a non-2xx reply reaches the caller as a
     * thrown exception.
     */
    @POST("auth")
    suspend fun login(
        @Body loginRequest: GrantRequest,
    ): GrantModelResponse
}
