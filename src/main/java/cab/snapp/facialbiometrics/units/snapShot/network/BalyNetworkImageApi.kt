/*
 * Declares a Retrofit multipart POST that sends a face image part and an optional device id to an
 * absolute verify URL and returns a LivenessVerify. The header map is a Kotlin default argument,
 * so it is rebuilt on every call that omits it and picks up the access token current at that
 * moment.
 */
package cab.snapp.facialbiometrics.units.snapShot.network

import app.core.BaseApi
import app.core.LivenessVerify
import app.core.NetworkConfigHolder
import okhttp3.MultipartBody
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface BalyNetworkImageApi {

    @Multipart
    @POST("https://api.service.example/v2/driver/face/verify")
    suspend fun verifyImage(
        @Part(encoding = "binary") image: MultipartBody.Part,
        @Part(value = "device_id", encoding = "binary") deviceId: String?,
        // Default headers without Content-Type, plus the bearer token when one is available
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class, "Content-Type").apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { put("Authorization", "Bearer $it") }
        }
    ): LivenessVerify
}
