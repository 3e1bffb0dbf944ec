/*
 * Creates the refresh Call but does not send it. The given NetworkServiceBuilder builds
 * RefreshTokenService, the body adds the client id and secret from ApiHeaders, and MutOtpApi's
 * default headers fill the header map.
 */
package cab.snapp.driver.auth.repositories.network

import app.core.ApiHeaders
import app.core.AppAccountManager
import app.core.MutOtpApi
import app.core.NetworkConfigHolder
import app.core.NetworkServiceBuilder
import app.core.RefreshTokenRequestBuilder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Builds the OAuth refresh call: the grant endpoint of the login, with grant_type refresh_token
 * and the refresh token the account holds. It answers {"access_token", "refresh_token",
 * "expires_in"}.
 */
class NetworkAuthenticator : RefreshTokenRequestBuilder {

    /**
     * A missing refresh token becomes an empty string, so the body always has its four keys.
     * Running the returned Call is left to the caller.
     */
    override fun refreshTokenRequest(networkServiceBuilder: NetworkServiceBuilder): Call<ResponseBody> =
        networkServiceBuilder.build(RefreshTokenService::class.java).refreshToken(
            mapOf(
                "grant_type" to "refresh_token",
                "refresh_token" to AppAccountManager.getRefreshToken().orEmpty(),
                "client_id" to ApiHeaders.clientId,
                "client_secret" to ApiHeaders.clientSecret,
            ),
        )

    internal interface RefreshTokenService {
        // Retrofit uses this absolute URL as written and ignores the builder's base URL.
        @POST("https://oauth-driver.host.example/v3/mutotp/auth")
        fun refreshToken(
            @Body body: Map<String, String>,
            @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(MutOtpApi::class),
        ): Call<ResponseBody>
    }
}
