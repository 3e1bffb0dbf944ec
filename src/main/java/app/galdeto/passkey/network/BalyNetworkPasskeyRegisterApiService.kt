/*
 * Both calls build their headers the same way: the defaults for PasskeyApi come from
 * NetworkConfigHolder, and a token is added on top when one exists. Init returns a
 * RegisterRequestBody and verify returns a BaseResponse.
 */
package app.galdeto.passkey.network

import app.core.BaseResponse
import app.core.NetworkConfigHolder
import app.core.PasskeyApi
import app.core.RegisterRequestBody
import app.core.WebAuthRegisterInitRequest
import app.core.WebAuthRegisterVerifyRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Same calls as [PasskeyRegisterApiService], but with absolute URLs and the app's default headers,
 * plus the current access token as a Bearer Authorization header when one is available.
 */
interface BalyNetworkPasskeyRegisterApiService {

    @POST("https://api.service.example/drivers/webauthn/register/init")
    suspend fun webAuthRegisterInit(
        @Body registerInitRequestModel: WebAuthRegisterInitRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(PasskeyApi::class).apply {
            // The default argument is evaluated again on every call, so a token refreshed between
            // calls is picked up. With no authenticator, or with a null access token, the request
            // is sent without an Authorization header.
            NetworkConfigHolder.tokenAuthenticator?.let {
                it.accessToken?.let { token ->
                    this["Authorization"] = "Bearer $token"
                }
            }
        },
    ): RegisterRequestBody

    @POST("https://api.service.example/drivers/webauthn/register/verify")
    suspend fun webAuthRegisterVerify(
        @Body registerVerifyRequestModel: WebAuthRegisterVerifyRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(PasskeyApi::class).apply {
            // This is the same header rule as in init, so a change to one default must be mirrored
            // in the other.
            NetworkConfigHolder.tokenAuthenticator?.let {
                it.accessToken?.let { token ->
                    this["Authorization"] = "Bearer $token"
                }
            }
        },
    ): BaseResponse

}
