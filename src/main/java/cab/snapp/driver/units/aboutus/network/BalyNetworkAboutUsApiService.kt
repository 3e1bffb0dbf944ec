/*
 * Retrofit GET of the same about content as AboutUsApiService, but through an absolute URL and
 * with headers built at each call from NetworkConfigHolder.
 */
package cab.snapp.driver.units.aboutus.network

import app.core.AboutContentSource
import app.core.NetworkConfigHolder
import app.core.BaseApi
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface BalyNetworkAboutUsApiService {
    /**
     * An absolute URL here makes Retrofit ignore the base URL of the Retrofit instance.
     */
    @GET("https://api.driver-platform.example/v2/driver/about")
    suspend fun getAbout(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): AboutContentSource
}
