/*
 * Dictionary fetch through an absolute URL, matching DehkhodaApiService. It takes its default
 * headers for DehkhodaApi from NetworkConfigHolder and adds a Bearer Authorization header only
 * when an access token exists.
 */
package cab.snapp.driver.units.root.network

import app.galdeto.dehkhoda.publics.model.DictionaryEntity
import app.core.DehkhodaApi
import app.core.NetworkConfigHolder
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query

interface BalyNetworkDehkhodaApiService {
    /**
     * The fixed accept header, the company header and the two query values combine, so dictionary
     * x and version 3 append ?dictionary=x&version=3.
     */
    @GET("https://api.driver-platform.example/v2/driver/i18n/dehkhoda/v1/messages")
    @Headers("accept: application/json")
    suspend fun fetchDictionary(
        @Query("dictionary") dictionary: String,
        @Query("version") version: Int,
        @Header("company") companyName: String,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(DehkhodaApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): DictionaryEntity
}
