/*
 * Declares Retrofit suspend calls that fetch a ride's missed calls and mark them seen, with
 * absolute URLs, so the client's base URL is not used. Each header map defaults to the shared
 * config's HeliographApi headers, evaluated again on each call that omits it, and gets an
 * Authorization entry only when the authenticator returns a token.
 */
package cab.snapp.call.units.call.network

import app.core.HeliographApi
import app.core.MissedCallResponse
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Path

interface BalyNetworkCallApiService {

    // Default headers carry the bearer token when one is available.
    @GET("https://api.rides.example/call/v1/rides/{hri}/missed-calls")
    suspend fun getMissedCall(
        @Path("hri") rideId: String,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(HeliographApi::class).also { headers ->
            NetworkConfigHolder.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    ): MissedCallResponse

    /**
     * Uses the same path as the GET but returns no body, and a caller-supplied map skips the token
     * lookup.
     */
    @PUT("https://api.rides.example/call/v1/rides/{hri}/missed-calls")
    suspend fun seenMissedCalls(
        @Path("hri") rideId: String,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(HeliographApi::class).also { headers ->
            NetworkConfigHolder.tokenAuthenticator?.getAccessToken()?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        },
    )
}
