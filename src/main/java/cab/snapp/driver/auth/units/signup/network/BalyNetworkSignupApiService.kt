/*
 * Fetches promoter configuration and posts signup data, each call adding default headers looked up
 * for PromoterApi. Unlike the other Baly interfaces, these paths are relative, so the base URL
 * still comes from the Retrofit instance.
 */
package cab.snapp.driver.auth.units.signup.network

import app.core.NetworkConfigHolder
import app.core.PromoterApi
import app.core.PromoterConfig
import app.core.SignUpRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface BalyNetworkSignupApiService {
    @GET("public/config")
    suspend fun getPromoterConfig(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(PromoterApi::class),
    ): PromoterConfig

    @POST("drivers/sign-up")
    suspend fun postSignUpData(
        @Body signUpRequest: SignUpRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(PromoterApi::class),
    ): Any
}
