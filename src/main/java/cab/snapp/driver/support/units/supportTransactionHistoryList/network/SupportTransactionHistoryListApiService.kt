/*
 * Declares the same paged credit history call as a relative path, resolved against the base URL of
 * the BaseApi-annotated client.
 */
package cab.snapp.driver.support.units.supportTransactionHistoryList.network

import app.core.BaseApi
import cab.snapp.driver.models.dataAccessLayer.entities.CreditHistoryResponse
import retrofit2.http.GET
import retrofit2.http.Query

@BaseApi
interface SupportTransactionHistoryListApiService {

    @GET("finance/history")
    suspend fun getCreditHistory(@Query("page") pageNumber: Int): CreditHistoryResponse
}
