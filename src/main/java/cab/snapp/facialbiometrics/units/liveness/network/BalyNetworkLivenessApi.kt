/*
 * Declares Retrofit suspend calls to absolute liveness-check and liveness-restart URLs, which
 * override any base URL, and sends the file id as the path code. Unless the caller passes its own
 * map, each call builds its headers afresh through defaultAuthHeaders.
 */
package cab.snapp.facialbiometrics.units.liveness.network

import app.core.BaseApi
import app.core.LivenessCheckResult2
import app.core.LivenessVerify
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface BalyNetworkLivenessApi {
    @GET("https://api.example/v2/driver/face/liveness-check/{code}")
    suspend fun livenessCheck(
        @Path("code") fileId: String,
        @HeaderMap defaultHeaders: Map<String, String> = defaultAuthHeaders(),
    ): LivenessCheckResult2

    @GET("https://api.example/v2/driver/face/liveness-restart/{code}")
    suspend fun restartLiveness(
        @Path("code") fileId: String,
        @HeaderMap defaultHeaders: Map<String, String> = defaultAuthHeaders(),
    ): LivenessVerify
}

/** Default headers of [BaseApi], plus a bearer token when an access token is available. */
private fun defaultAuthHeaders(): MutableMap<String, String> {
    return NetworkConfigHolder
        .getDefaultHeaders(BaseApi::class)
        .apply {
            // With no authenticator or no access token, the headers are sent without
            // Authorization.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { this["Authorization"] = "Bearer $it" }
        }
}
