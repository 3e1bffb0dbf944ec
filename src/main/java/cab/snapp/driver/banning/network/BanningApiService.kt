/*
 * Retrofit interface whose suspend GET fetches driver banning records from a relative path.
 */
package cab.snapp.driver.banning.network

import app.core.AuthRequired
import app.core.BanningRecordsResponse
import retrofit2.http.GET

@AuthRequired
interface BanningApiService {
    @GET("ub/api/v1/drivers/records")
    suspend fun getRecords(): BanningRecordsResponse
}
