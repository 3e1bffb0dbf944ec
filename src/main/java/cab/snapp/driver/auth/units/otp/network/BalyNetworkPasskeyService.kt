/*
 * Declares passkey login over WebAuthn endpoints with absolute URLs. Init sends a LoginInitRequest
 * and returns a LoginInitResponseModel. Verify sends a LoginVerifyRequest and returns the same
 * grant response type that one-time-code login yields. Both calls attach default headers looked up
 * for PasskeyApi each time they run.
 */
package cab.snapp.driver.auth.units.otp.network

import app.core.LoginInitRequest
import app.core.LoginInitResponseModel
import app.core.LoginVerifyRequest
import app.core.NetworkConfigHolder
import app.core.PasskeyApi
import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface BalyNetworkPasskeyService {
    @POST("https://api.host.example/drivers/webauthn/login/init")
    suspend fun webAuthLoginInit(
        @Body loginInitRequestModel: LoginInitRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(PasskeyApi::class),
    ): LoginInitResponseModel

    @POST("https://api.host.example/drivers/webauthn/login/verify")
    suspend fun webAuthLoginVerify(
        @Body loginVerifyRequestModel: LoginVerifyRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(PasskeyApi::class),
    ): GrantModelResponse
}
