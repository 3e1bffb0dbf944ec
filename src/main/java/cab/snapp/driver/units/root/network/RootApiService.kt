/*
 * Relative-path config and turing POST calls on a BaseApi interface, with both config calls also
 * marked AuthRequired.
 */
package cab.snapp.driver.units.root.network

import app.core.AuthRequired
import app.core.BaseApi
import app.core.BaseResponse
import app.core.ConfigRequest
import app.core.TuringRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

@BaseApi
interface RootApiService {
    /**
     * Shares its path, body type and annotations with fetchConfig below.
     */
    @AuthRequired
    @POST("v3/driver/config")
    suspend fun fetchConfigWithoutAuth(
        @Body configRequest: ConfigRequest
    ): ResponseBody

    @AuthRequired
    @POST("v3/driver/config")
    suspend fun fetchConfig(
        @Body configRequest: ConfigRequest
    ): ResponseBody

    /**
     * Relative path turing, without AuthRequired, returning a converted BaseResponse.
     */
    @POST("turing")
    suspend fun getTuringTest(
        @Body turingRequest: TuringRequest
    ): BaseResponse
}
