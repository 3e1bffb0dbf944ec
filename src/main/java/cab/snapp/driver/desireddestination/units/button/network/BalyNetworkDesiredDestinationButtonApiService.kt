/*
 * Retrofit service for the dashboard button: it reads the desired destination the driver has set
 * and deletes it, both at the same absolute URL. Each call builds its header map from
 * NetworkConfigHolder's default headers for BaseApi, and adds an Authorization bearer entry when
 * the token authenticator holds an access token.
 */
package cab.snapp.driver.desireddestination.units.button.network

import app.core.BaseApi
import app.core.BaseResponse
import app.core.CurrentDesiredDestinationResponse
import app.core.NetworkConfigHolder
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/** The driver's desired destination as the dashboard's button sees it: the one set, and turning it off. */
interface BalyNetworkDesiredDestinationButtonApiService {
    /**
     * The default header argument is evaluated again at each call that leaves it out, so a token
     * that changes between calls is picked up.
     */
    @GET("https://api.driver-platform.example/v2/driver/desired")
    suspend fun getCurrentDesiredDestination(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): CurrentDesiredDestinationResponse

    /**
     * Same URL as the read, told apart only by the DELETE method.
     */
    @DELETE("https://api.driver-platform.example/v2/driver/desired")
    suspend fun disabledDesiredDestination(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): BaseResponse
}
