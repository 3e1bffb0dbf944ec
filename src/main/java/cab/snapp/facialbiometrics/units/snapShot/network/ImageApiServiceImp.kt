/*
 * Builds a multipart "image" part from a local file path and sends it with the device id through
 * BalyNetworkImageApi, mapping the LivenessVerify reply to a FaceResult. A null path or a path to
 * a file that does not exist never reaches the network. Instead it yields a FaceResult of three
 * empty strings.
 */
package cab.snapp.facialbiometrics.units.snapShot.network

import app.core.FaceResult
import app.core.ImageApiService
import app.core.toVerifyResult
import app.core.withDispatcherAndErrorHandler
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ImageApiServiceImp(private val balyNetworkImageApi: BalyNetworkImageApi) : ImageApiService {

    override suspend fun verifyImage(imagePath: String?, deviceUniqueId: String?): FaceResult {
        // Null when the path is null or no file exists there, which selects the empty result
        // below.
        val file = imagePath?.let { File(it) }?.takeIf { it.exists() }

        val multipartBody = file?.let {
            val mediaType = "multipart/form-data; charset=utf-8".toMediaTypeOrNull()
            // The form field is named "image" and the upload keeps the file's own name, for
            // example "face.jpg".
            MultipartBody.Part.createFormData(
                "image",
                it.name,
                it.asRequestBody(mediaType)
            )
        }
        return if (multipartBody != null) {
            // Only this branch makes the network call; the mapping to FaceResult happens inside
            // the wrapper.
            withDispatcherAndErrorHandler {
                balyNetworkImageApi.verifyImage(multipartBody, deviceUniqueId).toVerifyResult()
            }
        } else {
            FaceResult("", "", "")
        }
    }
}
