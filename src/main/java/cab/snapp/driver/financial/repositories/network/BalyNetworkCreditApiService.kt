/*
 * Retrofit service for the driver's credit, the banning threshold and the payment gateways. The
 * credit is read through an RxJava Single, while the other two are suspend calls. Callers
 * therefore need an Rx call adapter for the first and a coroutine for the others. Headers default
 * at each call to the shared ones, plus a bearer token when one exists.
 */
package cab.snapp.driver.financial.repositories.network

import app.core.BanningThresholdResponse
import app.core.BaseApi
import app.core.CreditInfo
import app.core.IpgProviders
import app.core.NetworkConfigHolder
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/** The driver's credit, the threshold below which offers stop, and the top-up gateways. */
interface BalyNetworkCreditApiService {
    /**
     * The default headers are built when fetchDriverCredit is called, not when the Single is
     * subscribed. A token changed in between is not seen by that request.
     */
    @GET("https://api.driver-platform.example/v2/driver/credit")
    fun fetchDriverCredit(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): Single<CreditInfo>

    /**
     * Suspends until the threshold arrives, and a non-2xx reply is thrown as an HttpException
     * rather than returned.
     */
    @GET("https://api.driver-platform.example/v2/driver/credit/threshold")
    suspend fun fetchDriverBanningThreshold(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): BanningThresholdResponse

    /**
     * Answers with IpgProviders, the gateways a top-up can go through.
     */
    @GET("https://api.driver-platform.example/v2/driver/payment/gateways")
    suspend fun fetchPaymentGatewayProviders(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): IpgProviders
}
