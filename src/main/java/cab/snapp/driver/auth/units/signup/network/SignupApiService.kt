/*
 * Fetches promoter configuration and submits signup data against the building Retrofit instance's
 * base URL, without per-call header parameters.
 */
package cab.snapp.driver.auth.units.signup.network

import app.core.PromoterApi
import app.core.PromoterConfig
import app.core.SignUpRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@PromoterApi
interface SignupApiService {
    @GET("public/config")
    suspend fun getPromoterConfig(): PromoterConfig

    @POST("drivers/sign-up")
    suspend fun postSignUpData(@Body signUpRequest: SignUpRequest): Any
}
