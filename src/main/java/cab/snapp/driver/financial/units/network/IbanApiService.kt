/*
 * Declares the same four IBAN calls as relative paths, so each one resolves against the base URL
 * of the Retrofit client that builds it. Headers come from that client, not from parameters.
 */
package cab.snapp.driver.financial.units.network

import app.core.BaseApi
import app.core.BaseResponse
import app.core.IbanData
import app.core.UpdateIbanRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@BaseApi
interface IbanApiService {

    @GET("iban")
    suspend fun getIban(): IbanData

    @POST("iban")
    suspend fun updateIban(@Body updateIbanRequest: UpdateIbanRequest): BaseResponse

    /**
     * For a token of abc, the path becomes iban/confirm/abc.
     */
    @POST("iban/confirm/{ibanToken}")
    suspend fun getConfirmIban(@Path("ibanToken") ibanToken: String): BaseResponse

    @POST("iban/resend/1")
    suspend fun getIbanResendSMS(): BaseResponse
}
