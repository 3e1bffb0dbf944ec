/*
 * Declares the IBAN calls (fetch, update, confirm by token, resend SMS) as Retrofit suspend
 * functions with absolute URLs, so each request goes to the full address in its annotation rather
 * than being resolved against the client's base URL. Kotlin evaluates a default header map on
 * every call that omits it: it fetches the headers registered for BaseApi and adds an
 * Authorization entry only when both the authenticator and its access token are non-null.
 */
package cab.snapp.driver.financial.units.network

import app.core.BaseApi
import app.core.BaseResponse
import app.core.IbanData
import app.core.NetworkConfigHolder
import app.core.UpdateIbanRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

// Each call defaults to the shared headers plus a bearer token when one is available.
interface BalyNetworkIbanApiService {

    /**
     * Returns the parsed IbanData. A caller that passes its own header map replaces the whole
     * default, including the bearer token.
     */
    @GET("https://api.service.example/v2/driver/iban")
    suspend fun getIban(
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            NetworkConfigHolder.getDefaultHeaders(BaseApi::class).also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { token ->
                    headers["Authorization"] = "Bearer $token"
                }
            }
    ): IbanData

    /**
     * Posts the request body as JSON to the same URL that getIban reads from, and only the HTTP
     * method differs.
     */
    @POST("https://api.service.example/v2/driver/iban")
    suspend fun updateIban(
        @Body updateIbanRequest: UpdateIbanRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            NetworkConfigHolder.getDefaultHeaders(BaseApi::class).also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { token ->
                    headers["Authorization"] = "Bearer $token"
                }
            }
    ): BaseResponse

    /**
     * Retrofit inserts ibanToken into the {ibanToken} path segment and URL-encodes it, because
     * encoded is left at its default of false.
     */
    @POST("https://api.service.example/v2/driver/iban/confirm/{ibanToken}")
    suspend fun getConfirmIban(
        @Path("ibanToken") ibanToken: String,
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            NetworkConfigHolder.getDefaultHeaders(BaseApi::class).also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { token ->
                    headers["Authorization"] = "Bearer $token"
                }
            }
    ): BaseResponse

    /**
     * The trailing 1 is a fixed path segment, and the request carries no body.
     */
    @POST("https://api.service.example/v2/driver/iban/resend/1")
    suspend fun getIbanResendSMS(
        @HeaderMap defaultHeaders: MutableMap<String, String> =
            NetworkConfigHolder.getDefaultHeaders(BaseApi::class).also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { token ->
                    headers["Authorization"] = "Bearer $token"
                }
            }
    ): BaseResponse
}
