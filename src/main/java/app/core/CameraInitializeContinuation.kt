/*
 * Opens the camera, creates one capture session that feeds both the preview surface and an image
 * reader, and starts a repeating preview request on the camera handler. Each step uses the
 * previous step's result, and isCameraReady and onReady come only after the preview has started.
 */
package app.core

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.view.SurfaceHolder

suspend fun CameraUtil.initializeCamera(
    sizeConfig: ImageConfig,
    holder: SurfaceHolder,
    onReady: () -> Unit
) {
    camera =
        openCamera(cameraManager, cameraId, cameraHandler)

    val config = characteristics
        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

    // Largest output size by pixel area
    val capture = config.getOutputSizes(CameraUtil.pixelFormat)
        .maxByOrNull { it.width * it.height }!!

    // Each null dimension in sizeConfig falls back on its own to the largest size, so width and
    // height can come from different sources.
    imageReader = ImageReader.newInstance(
        sizeConfig.width ?: capture.width,
        sizeConfig.height ?: capture.height,
        CameraUtil.pixelFormat,
        3 // maxImages
    )

    session = createCaptureSession(
        camera,
        listOf(
            holder.surface,
            imageReader.surface
        ),
        cameraHandler
    )

    val previewRequest =
        camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(holder.surface)
        }

    session.setRepeatingRequest(
        previewRequest.build(),
        null,
        cameraHandler
    )

    isCameraReady = true
    onReady()
}
