/*
 * Declares the Retrofit call that fetches support subcategories, passing each relations entry as a
 * query parameter.
 */
package cab.snapp.driver.support.units.supportSubcategory.network

import app.core.AuthRequired
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategoryResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

@AuthRequired
interface SupportSubcategoryApiService {
    /**
     * This path is relative, so Retrofit resolves it against the configured base URL.
     */
    @GET("support/v1/subcats")
    suspend fun fetchSubcategoriesByRelation(
        @QueryMap relations: Map<String, String>
    ): SupportSubcategoryResponse
}
