/*
 * Declares a Retrofit call that fetches support subcategories and sends each relations entry as a
 * query parameter. The header default is evaluated again on every call that omits it, so a map
 * passed by the caller replaces it entirely.
 */
package cab.snapp.driver.support.units.supportSubcategory.network

import app.core.AuthRequired
import app.core.NetworkConfigHolder
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategoryResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface BalyNetworkSupportSubcategoryApiService {
    /**
     * Because this URL is absolute, Retrofit ignores the configured base URL for this request.
     */
    @GET("https://api.service.example/support/v1/subcats")
    suspend fun fetchSubcategoriesByRelation(
        @QueryMap relations: Map<String, String>,
        // Default headers, plus a bearer token when one is available
        @HeaderMap defaultHeaders: Map<String, String> =
            NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { accessToken ->
                    headers["Authorization"] =
                        "Bearer $accessToken"
                }
            }
    ): SupportSubcategoryResponse
}
