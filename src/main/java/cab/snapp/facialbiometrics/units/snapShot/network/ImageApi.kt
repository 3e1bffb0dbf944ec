/*
 * Declares the same multipart face verify call as a path relative to the Retrofit base URL, tagged
 * with BaseApi, returning LivenessVerify.
 */
package cab.snapp.facialbiometrics.units.snapShot.network

import app.core.BaseApi
import app.core.LivenessVerify
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@BaseApi
interface ImageApi {

    @Multipart
    @POST("face/verify")
    suspend fun verifyImage(@Part image: MultipartBody.Part, @Part("device_id") deviceId: String?): LivenessVerify
}
