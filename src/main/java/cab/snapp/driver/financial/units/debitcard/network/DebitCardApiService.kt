/*
 * Declares the same card fetch and submit calls on the relative path card, which Retrofit resolves
 * against the client's base URL, with no explicit headers.
 */
package cab.snapp.driver.financial.units.debitcard.network

import app.core.BaseApi
import app.core.DebitCardStatusResponse
import app.core.DriverBankCardRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

@BaseApi
interface DebitCardApiService {

    @GET("card")
    suspend fun fetchDebitCardInformation(): DebitCardStatusResponse

    @PUT("card")
    fun submitDebitCard(@Body driverBankCardRequest: DriverBankCardRequest): Completable
}
