package app.core

/** The selfie camera as the camera commands drive it. */
interface ImageCaptureProcessor {
    /** Takes a photo; [onComplete] gets the path of its JPEG file. */
    fun captureImage(onComplete: (path: String) -> Unit, onErrorEvent: (Throwable) -> Unit, orientation: Int)

    fun openCamera(surfaceView: AspectRatioSurfaceView, imageConfig: ImageConfig, onCameraReady: () -> Unit)

    fun release()

    fun stop()
}
