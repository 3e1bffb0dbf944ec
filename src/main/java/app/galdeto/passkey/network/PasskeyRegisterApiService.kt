/*
 * Retrofit endpoints for passkey registration whose paths resolve against the Retrofit instance's
 * base URL; no headers are set here.
 */
package app.galdeto.passkey.network

import app.core.BaseResponse
import app.core.PasskeyApi
import app.core.RegisterRequestBody
import app.core.WebAuthRegisterInitRequest
import app.core.WebAuthRegisterVerifyRequest
import retrofit2.http.Body
import retrofit2.http.POST

@PasskeyApi
interface PasskeyRegisterApiService {

    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it.
     */
    @POST("register/init")
    suspend fun webAuthRegisterInit(
        @Body registerInitRequestModel: WebAuthRegisterInitRequest
    ): RegisterRequestBody

    @POST("register/verify")
    suspend fun webAuthRegisterVerify(
        @Body registerVerifyRequestModel: WebAuthRegisterVerifyRequest
    ): BaseResponse

}
