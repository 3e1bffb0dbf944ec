package app.core

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.os.Build
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch

/**
 * Pairs a completed capture with its image from [imageQueue] and resumes [resultSink] with both.
 */
class ImageCaptureCallback2(
    private val controller: CameraUtil,
    private val resultSink: Continuation<CombinedCaptureResult>,
    private val imageQueue: ArrayBlockingQueue<Image>
) :
    CameraCaptureSession.CaptureCallback() {

    override fun onCaptureStarted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        timestamp: Long,
        frameNumber: Long
    ) = super.onCaptureStarted(session, request, timestamp, frameNumber)


    /** We need a way to match the capture result with the corresponding image,
     * so we check [CaptureResult.SENSOR_TIMESTAMP] as they must match */
    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult
    ) {
        super.onCaptureCompleted(session, request, result)

        // The capture result and its image share this sensor timestamp, so this value is what
        // picks the matching image out of the queue.
        val resultTimestamp = result.get(CaptureResult.SENSOR_TIMESTAMP)

        // Fail the capture if no matching image arrives in time
        val timeoutException = TimeoutException("Image dequeuing took too long")
        val resumed = AtomicBoolean(false)
        val timeoutRunnable = Runnable {
            if (resumed.compareAndSet(false, true)) resultSink.resumeWithException(timeoutException)
        }
        // If no image is accepted within 5000 ms, the capture's continuation is resumed with the
        // timeout exception from the image reader's handler.
        controller. imageReaderHandler.postDelayed(timeoutRunnable, 5000)

        // Runs in the continuation's context. take() blocks that thread while the queue is empty.
        controller.lifecycleScope.launch(resultSink.context) {
            while (true) {
                // Dequeue images while timestamps don't match
                val image = imageQueue.take()

                // Below Q every dequeued image is accepted. On Q and above, a DEPTH_JPEG image is
                // accepted without comparison, and any other image must carry the capture's
                // timestamp.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && image.format != ImageFormat.DEPTH_JPEG &&
                    image.timestamp != resultTimestamp
                ) {
                    image.close()
                    continue
                }

                // Unset the image reader listener
                controller.imageReaderHandler.removeCallbacks(timeoutRunnable)
                // Detaching the listener stops new images from being queued, so the drain below
                // can end.
                controller.imageReader.setOnImageAvailableListener(null, null)

                // Clear the queue of images, if there are left
                while (imageQueue.size > 0) {
                    // Leftover images are closed to free their reader buffers. The accepted image
                    // was already taken out and stays open for the result.
                    imageQueue.take().close()
                }


                // Compute EXIF orientation metadata
                val rotation =  controller.relativeOrientation.value ?: 0
                // A front-facing lens marks the image as mirrored. A missing orientation counts as
                // 0.
                val mirrored = controller.characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
                val exifOrientation = ExifUtil.computeExifOrientation(rotation, mirrored)



                // Build the result and resume progress
                if (resumed.compareAndSet(false, true)) {
                    resultSink.resume(
                        CombinedCaptureResult(
                            image, result, exifOrientation,  controller.imageReader.imageFormat
                        )
                    )
                } else {
                    image.close()
                }
                break
            }
        }
    }

}
