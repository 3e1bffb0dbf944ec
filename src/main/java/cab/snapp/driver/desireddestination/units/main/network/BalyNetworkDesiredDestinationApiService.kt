/*
 * Retrofit service for the desired destination screen: turning the destination on with a request
 * body, and listing, adding and deleting the driver's favourite places under the favorites path.
 * Every method takes its headers as a last argument whose default is evaluated at each call. That
 * default is NetworkConfigHolder's default headers for BaseApi plus an Authorization bearer entry
 * when an access token is present. When there is no authenticator or no token, the default headers
 * go out without it. Callers normally pass only the body or the id.
 */
package cab.snapp.driver.desireddestination.units.main.network

import app.core.BaseApi
import app.core.BaseResponse
import app.core.DesiredFavoritePlacesResponse
import app.core.DesiredPlaceRequest
import app.core.EnableDesiredRequest
import app.core.NetworkConfigHolder
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/** Setting the driver's desired destination, and their favourite places to pick it from. */
interface BalyNetworkDesiredDestinationApiService {
    /** Refused (with the day's limit as message) once the driver used their desired rides of the day. */
    @POST("https://api.driver-platform.example/v2/driver/desired")
    suspend fun enableDesiredDestination(
        @Body request: EnableDesiredRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): BaseResponse

    /**
     * Shares its path with saveFavoritePlace: GET lists the places and POST adds one.
     */
    @GET("https://api.driver-platform.example/v2/driver/desired/favorites")
    suspend fun getFavoritePlaces(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): DesiredFavoritePlacesResponse

    /** Refused (with the limit as message) once the driver has as many places as allowed. */
    @POST("https://api.driver-platform.example/v2/driver/desired/favorites")
    suspend fun saveFavoritePlace(
        @Body request: DesiredPlaceRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): BaseResponse

    /**
     * The id fills the {id} segment and Retrofit URL-encodes it, so id "42" gives DELETE
     * .../favorites/42.
     */
    @DELETE("https://api.driver-platform.example/v2/driver/desired/favorites/{id}")
    suspend fun removeFavoritePlace(
        @Path("id") id: String,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): BaseResponse
}
