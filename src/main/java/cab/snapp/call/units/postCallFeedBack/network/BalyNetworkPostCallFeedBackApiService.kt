package cab.snapp.call.units.postCallFeedBack.network

import app.core.HeliographApi
import app.core.NetworkConfigHolder
import app.core.RateRequest
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit service for submitting a post-call rate to an absolute URL.
 *
 * The headers default to those configured for [HeliographApi], plus a bearer
 * `Authorization` header when an access token is available.
 */
interface BalyNetworkPostCallFeedBackApiService {

    /**
     * The absolute URL overrides the Retrofit base URL. Headers are computed per call, picking up
     * the current access token; without one, no Authorization header is sent.
     */
    @POST("https://api.platform.example/call/v1/rates")
    suspend fun rateRequest(
        @Body rateRequest: RateRequest,
        @HeaderMap defaultHeaders: Map<String, String> =
            NetworkConfigHolder.getDefaultHeaders(HeliographApi::class).also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.getAccessToken()
                    ?.let { token -> headers["Authorization"] = "Bearer $token" }
            },
    )
}
