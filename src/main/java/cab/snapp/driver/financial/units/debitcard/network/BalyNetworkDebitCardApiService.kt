/*
 * Declares Retrofit calls to fetch and submit the card at a full URL. Each call fills its header
 * map by default from NetworkConfigHolder's defaults for BaseApi, plus a bearer Authorization
 * entry.
 */
package cab.snapp.driver.financial.units.debitcard.network

import app.core.BaseApi
import app.core.DebitCardStatusResponse
import app.core.DriverBankCardRequest
import app.core.NetworkConfigHolder
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT

/**
 * An absolute URL in the annotation replaces the Retrofit base URL, so these calls ignore the
 * client's configured host.
 */
interface BalyNetworkDebitCardApiService {

    // Default headers get a bearer token when an access token is available
    @GET("https://api.driver-service.example/v2/driver/card")
    suspend fun fetchDebitCardInformation(@HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply { NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") } }): DebitCardStatusResponse

    /**
     * Kotlin builds the default header map again on each call that omits it, so the access token
     * is read at call time.
     */
    @PUT("https://api.driver-service.example/v2/driver/card")
    fun submitDebitCard(@Body driverBankCardRequest: DriverBankCardRequest, @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply { NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") } }): Completable
}
