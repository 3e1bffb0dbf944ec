/*
 * Retrofit service for the financial home. It reads the credit history one page at a time and
 * covers instant cash-out: whether the driver may use it, which method is set, changing that
 * method, and asking for the cash-out. Unlike the other services, headers come from the
 * file-private authorizedHeaders. That function is called afresh at each call that leaves the
 * header argument out.
 */
package cab.snapp.driver.financial.units.financial.network

import app.core.BaseApi
import app.core.BaseResponse
import app.core.CashOutMethodChangeResponse
import app.core.CashOutMethodRequest
import app.core.InstantCashOutEligibilityResponse
import app.core.NetworkConfigHolder
import app.core.PaymentCashOutMethodResponse
import cab.snapp.driver.models.dataAccessLayer.entities.CreditHistoryResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/** The driver's credit history (a page at a time) and cash-outs: eligibility, method, request. */
interface BalyNetworkFinancialApiService {
    /**
     * page is sent as a query parameter, so page 2 gives .../transactions?page=2.
     */
    @GET("https://api.service.example/v2/driver/finance/transactions")
    suspend fun fetchTransactions(
        @Query("page") page: Int,
        @HeaderMap defaultHeaders: Map<String, String> = authorizedHeaders(),
    ): CreditHistoryResponse

    @GET("https://api.service.example/v2/driver/finance/cashout/eligibility")
    suspend fun getInstantCashOutEligibility(
        @HeaderMap defaultHeaders: Map<String, String> = authorizedHeaders(),
    ): InstantCashOutEligibilityResponse

    @GET("https://api.service.example/v2/driver/finance/cashout/method")
    suspend fun getCashOutMethod(
        @HeaderMap defaultHeaders: Map<String, String> = authorizedHeaders(),
    ): PaymentCashOutMethodResponse

    /**
     * Shares its path with getCashOutMethod, and the PUT carries CashOutMethodRequest as its body.
     */
    @PUT("https://api.service.example/v2/driver/finance/cashout/method")
    suspend fun changeCashOutMethod(
        @Body request: CashOutMethodRequest,
        @HeaderMap defaultHeaders: Map<String, String> = authorizedHeaders(),
    ): CashOutMethodChangeResponse

    /**
     * Sends no body, so the request is the bare POST with the driver's headers.
     */
    @POST("https://api.service.example/v2/driver/finance/cashout")
    suspend fun requestInstantCashOut(
        @HeaderMap defaultHeaders: Map<String, String> = authorizedHeaders(),
    ): BaseResponse
}

/** The shared headers, with the bearer token when there is one. */
private fun authorizedHeaders(): Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
    // Adds the Authorization entry only when an access token exists. With no authenticator or no
    // token, the default headers are returned as they are.
    NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
}
