/*
 * Config and turing POSTs with absolute URLs, mirroring RootApiService. The two config calls hit
 * the same URL with the same AuthRequired default headers. They differ only in whether a Bearer
 * token from NetworkConfigHolder is added. Config replies come back as an unconverted
 * ResponseBody.
 */
package cab.snapp.driver.units.root.network

import app.core.AuthRequired
import app.core.BaseApi
import app.core.BaseResponse
import app.core.ConfigRequest
import app.core.NetworkConfigHolder
import app.core.TuringRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface BalyNetworkRootApiService {
    /**
     * No token is attached here, even if tokenAuthenticator holds one.
     */
    @POST("https://api.driver-platform.example/v3/driver/config")
    suspend fun fetchConfigWithoutAuth(
        @Body configRequest: ConfigRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class)
    ): ResponseBody

    /**
     * Retrofit does not convert a ResponseBody, so the caller reads it and should close it.
     */
    @POST("https://api.driver-platform.example/v3/driver/config")
    suspend fun fetchConfig(
        @Body configRequest: ConfigRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): ResponseBody

    /**
     * Uses the BaseApi default headers rather than AuthRequired, and a v2 path.
     */
    @POST("https://api.driver-platform.example/v2/driver/turing")
    suspend fun getTuringTest(
        @Body turingRequest: TuringRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
        .also { headers ->
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                headers["Authorization"] = "Bearer $it"
            }
        }
    ): BaseResponse
}
