/*
 * Retrofit GET of a dictionary by name and version, with a per-call company header, resolved
 * relative to the base URL.
 */
package cab.snapp.driver.units.root.network

import app.galdeto.dehkhoda.publics.model.DictionaryEntity
import app.core.DehkhodaApi
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

@DehkhodaApi
interface DehkhodaApiService {
    /**
     * The accept header is fixed here, while company varies per call.
     */
    @GET("v1/messages")
    @Headers("accept: application/json")
    suspend fun fetchDictionary(
        @Query("dictionary") dictionary: String,
        @Query("version") version: Int,
        @Header("company") companyName: String
    ): DictionaryEntity
}
