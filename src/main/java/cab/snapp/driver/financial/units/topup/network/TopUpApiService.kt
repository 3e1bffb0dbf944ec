/*
 * Declares the top-up calls with paths relative to the building client's base URL, leaving headers
 * to that client.
 */
package cab.snapp.driver.financial.units.topup.network

import app.core.BaseApi
import app.core.CardVoucherRequest
import app.core.CardVoucherResponse
import app.core.OnlinePaymentRequest
import app.core.OnlinePaymentResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

@BaseApi
interface TopUpApiService {

    /**
     * Both the body and the provider query parameter are required, and neither has a default.
     */
    @POST("finance/online-payment")
    suspend fun getOnlinePayment(
        @Body onlinePaymentRequest: OnlinePaymentRequest,
        @Query("provider") provider: Int
    ): OnlinePaymentResult

    /**
     * The voucher request is a PUT with only a JSON body.
     */
    @PUT("finance/voucher")
    suspend fun geCardVoucher(@Body cardVoucherRequest: CardVoucherRequest): CardVoucherResponse
}
