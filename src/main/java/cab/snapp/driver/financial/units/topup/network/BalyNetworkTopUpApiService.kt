/*
 * Declares the top-up calls (online payment and card voucher) as Retrofit suspend functions with
 * absolute URLs that bypass the client's base URL. As with the IBAN calls, each invocation without
 * an explicit map builds the BaseApi default headers and adds a bearer Authorization entry when an
 * access token exists.
 */
package cab.snapp.driver.financial.units.topup.network

import app.core.BaseApi
import app.core.CardVoucherRequest
import app.core.CardVoucherResponse
import app.core.NetworkConfigHolder
import app.core.OnlinePaymentRequest
import app.core.OnlinePaymentResult
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

// Each call defaults to the shared headers plus a bearer token when one is available.
interface BalyNetworkTopUpApiService {

    /**
     * Sends the request as a JSON body and appends provider as a query parameter. For example,
     * provider 2 produces finance/online-payment?provider=2 on the full URL.
     */
    @POST("https://api.service.example/v2/driver/finance/online-payment")
    suspend fun getOnlinePayment(
        @Body onlinePaymentRequest: OnlinePaymentRequest,
        @Query("provider") provider: Int,
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            NetworkConfigHolder.getDefaultHeaders(BaseApi::class).also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { token ->
                    headers["Authorization"] = "Bearer $token"
                }
            }
    ): OnlinePaymentResult

    /**
     * Uses PUT rather than POST, and the response is parsed into CardVoucherResponse.
     */
    @PUT("https://api.service.example/v2/driver/finance/voucher")
    suspend fun geCardVoucher(
        @Body cardVoucherRequest: CardVoucherRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            NetworkConfigHolder.getDefaultHeaders(BaseApi::class).also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { token ->
                    headers["Authorization"] = "Bearer $token"
                }
            }
    ): CardVoucherResponse
}
