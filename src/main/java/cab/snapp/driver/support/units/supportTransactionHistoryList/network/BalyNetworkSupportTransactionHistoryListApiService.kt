/*
 * Declares a paged Retrofit call for the driver's credit history at a fixed absolute v2 URL. Its
 * header map defaults to NetworkConfigHolder's headers for BaseApi, plus a Bearer Authorization
 * header when a token exists. The default is evaluated per call, so each page request reads the
 * current token.
 */
package cab.snapp.driver.support.units.supportTransactionHistoryList.network

import app.core.BaseApi
import app.core.NetworkConfigHolder
import cab.snapp.driver.models.dataAccessLayer.entities.CreditHistoryResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface BalyNetworkSupportTransactionHistoryListApiService {
    @GET("https://api.service.example/v2/driver/finance/history")
    suspend fun getCreditHistory(
        @Query("page") pageNumber: Int,
        @HeaderMap
        defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.getAccessToken()?.let { token ->
                put("Authorization", "Bearer $token")
            }
        }
    ): CreditHistoryResponse
}
