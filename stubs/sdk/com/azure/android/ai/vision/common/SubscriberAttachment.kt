// Stand-in for a part of the Azure AI Vision SDK for Android (its Java layer; the SDK is not served
// by the Maven registry, the rest of its wrappers are in src/main/java/com/azure).
package com.azure.android.ai.vision.common

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.azure.android.ai.vision.common.implementation.IAndroidCameraSubscriber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The camera source's image analyzer: turns each camera image into an NV21 frame, with the
 * camera's focus, white balance and exposure, and hands it to the subscribers.
 */
internal class SubscriberAttachment : ImageAnalysis.Analyzer {
    private val subscribers = CopyOnWriteArrayList<IAndroidCameraSubscriber>()
    private var service: CameraXSourceInternal? = null

    fun setCameraXService(service: CameraXSourceInternal) {
        this.service = service
    }

    fun addSubscriber(subscriber: IAndroidCameraSubscriber) {
        subscribers.add(subscriber)
    }

    fun clearSubscriber() {
        subscribers.clear()
    }

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        try {
            val camera = service
            val cameraImage = image.image
            if (camera != null && cameraImage != null && subscribers.isNotEmpty()) {
                AndroidFrameHelper.create(
                    cameraImage,
                    camera.cameraDisplayOrientation,
                    camera.isFocusLocked,
                    camera.isAEAWBLocked,
                    AndroidFrameHelper.createExposureDetails(camera.captureResult),
                ).use { frame -> subscribers.forEach { it.onFrame(frame) } }
            }
        } catch (e: RuntimeException) {
            Diagnostics.logMessage("Camera frame dropped: " + e.message)
        } finally {
            image.close()
        }
    }
}
