/*
 * Declares the relative-path counterpart of the passkey calls with no header parameters, so any
 * headers and the base URL come from the Retrofit instance that builds it.
 */
package cab.snapp.driver.auth.units.otp.network

import app.core.LoginInitRequest
import app.core.LoginInitResponseModel
import app.core.LoginVerifyRequest
import app.core.PasskeyApi
import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse
import retrofit2.http.Body
import retrofit2.http.POST

@PasskeyApi
internal interface PasskeyService {
    @POST("login/init")
    suspend fun webAuthLoginInit(@Body loginInitRequestModel: LoginInitRequest): LoginInitResponseModel

    @POST("login/verify")
    suspend fun webAuthLoginVerify(@Body loginVerifyRequestModel: LoginVerifyRequest): GrantModelResponse
}
