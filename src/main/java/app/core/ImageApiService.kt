package app.core

/** Sends a selfie to the backend to be checked (POST face/verify). */
interface ImageApiService {
    suspend fun verifyImage(imagePath: String?, deviceUniqueId: String?): FaceResult
}
