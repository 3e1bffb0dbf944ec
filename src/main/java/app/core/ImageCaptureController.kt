/*
 * Routes each camera request to the ImageCaptureProcessor by wrapping it in a CameraCommand and
 * executing that command on the processor.
 */
package app.core

class ImageCaptureController(
    private val imageCaptureProcessor: ImageCaptureProcessor
) {

    /**
     * Quality defaults to 100; the captured result comes back as a String through onComplete, and
     * failures come through onErrorEvent.
     */
    fun captureImage(
        onComplete: (String) -> Unit,
        onErrorEvent: (Throwable) -> Unit,
        quality: Int = 100
    ) = CameraCommand.CaptureImageCommand(onComplete, onErrorEvent, quality).execute(imageCaptureProcessor)

    fun openCamera(
        surfaceView: AspectRatioSurfaceView,
        imageConfig: ImageConfig = ImageConfig(),
        onCameraReady: () -> Unit
    ) = CameraCommand.OpenCameraCommand(surfaceView, imageConfig, onCameraReady).execute(imageCaptureProcessor)

    /**
     * Release and stop take no arguments, so they execute shared INSTANCE commands instead of new
     * ones.
     */
    fun releaseCamera() = CameraCommand.ReleaseCameraCommand.INSTANCE.execute(imageCaptureProcessor)

    fun stopCamera() = CameraCommand.StopCameraCommand.INSTANCE.execute(imageCaptureProcessor)
}
