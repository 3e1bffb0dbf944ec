/*
 * Declares Retrofit suspend endpoints with absolute URLs, so these calls ignore the client's base
 * URL. Each method builds its own header map by default. It starts from the shared headers for a
 * marker class from NetworkConfigHolder, then adds an Authorization bearer entry when the token
 * authenticator holds an access token.
 */
package cab.snapp.driver.support.units.support.network

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import app.core.AuthRequired
import app.core.BannerResult
import app.core.BaseApi
import app.core.NetworkConfigHolder
import app.core.SupportResult
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/**
 * Absolute-URL variant of the support API. Each call defaults to the shared headers,
 * plus a bearer token when an access token is available.
 */
interface BalyNetworkSupportApiService {

    /**
     * The default is evaluated on each call that omits the argument, so the current token is read
     * every time. A null authenticator or null token leaves only the shared headers.
     */
    @GET("https://api.ridehub.example/support/v1/cat")
    suspend fun supportCategory(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).also { headers ->
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): SupportResult

    /**
     * Uses the same header rule as supportCategory, keyed by AuthRequired.
     */
    @GET("https://api.ridehub.example/support/v1/banners")
    suspend fun fetchBanners(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).also { headers ->
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): BannerResult

    /**
     * Headers here come from the BaseApi set rather than the AuthRequired set. pageNumber goes out
     * as the page query parameter, e.g. page=2.
     */
    @GET("https://api.ridehub.example/v2/driver/ride/history")
    suspend fun getRideHistoryPage(
        @Query("page") pageNumber: Int,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).also { headers ->
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { accessToken ->
                headers["Authorization"] = "Bearer $accessToken"
            }
        }
    ): RideHistoryResponse
}
