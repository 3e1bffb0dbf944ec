package app.core

/** Where the selfies go: the backend's face check. */
class RemoteImageDataSource(private val imageApiService: ImageApiService) {
    suspend fun verifyImage(imagePath: String, deviceId: String): FaceResult = imageApiService.verifyImage(imagePath, deviceId)
}
