/*
 * Drives one camera through camera2 to take still photos. openCamera waits for the preview
 * surface, then launches initializeCamera in the lifecycle scope. The suspend helpers turn
 * camera2's callbacks for opening a device and configuring a session into coroutine results.
 * capture runs a still request into the image reader and writes the JPEG bytes to a cache file,
 * adding an EXIF orientation when it is not normal. Camera callbacks run on one handler thread and
 * image callbacks on another. onStop closes the device, while release closes the reader and ends
 * both threads, so release comes last.
 */
package app.core

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ExifInterface
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.SurfaceHolder
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The selfie camera on camera2: opens the camera [cameraId] with a preview on a surface view and a
 * JPEG image reader, and takes photos into the app's cache as JPEG files.
 */
class CameraUtil(private val context: Context, val cameraId: String, val lifecycleScope: CoroutineScope) {
    val cameraManager: CameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Read from the camera manager on first use; openCamera triggers that read first.
     */
    val characteristics: CameraCharacteristics by lazy { cameraManager.getCameraCharacteristics(cameraId) }

    /**
     * Started in its initializer so its looper exists when the Handler on the next line is built;
     * the same holds for the image reader thread.
     */
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    val cameraHandler = Handler(cameraThread.looper)

    private val imageReaderThread = HandlerThread("ImageReaderThread").apply { start() }
    val imageReaderHandler = Handler(imageReaderThread.looper)

    /**
     * These are lateinit, so reading one before it is set throws. onStop and release check
     * isInitialized for that reason.
     */
    lateinit var camera: CameraDevice
    lateinit var imageReader: ImageReader
    lateinit var session: CameraCaptureSession

    /** How the sensor is turned against the display, in degrees. */
    val relativeOrientation = MutableStateFlow<Int?>(0)

    /**
     * Reset to false by onStop.
     */
    var isCameraReady = false

    /** Opens the camera with its preview on [surfaceView] once the view's surface is there. */
    fun openCamera(surfaceView: AspectRatioSurfaceView, imageConfig: ImageConfig, onCameraReady: () -> Unit) {
        // SENSOR_ORIENTATION can be absent, in which case 0 is used.
        relativeOrientation.value = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val holder = surfaceView.holder
        // When the surface already exists, no surfaceCreated callback will follow, so the camera
        // starts at once instead of waiting.
        if (holder.surface?.isValid == true) {
            lifecycleScope.launch { initializeCamera(imageConfig, holder, onCameraReady) }
        } else {
            holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    // The callback removes itself, so a later re-creation of the surface does not
                    // initialize the camera a second time.
                    holder.removeCallback(this)
                    lifecycleScope.launch { initializeCamera(imageConfig, holder, onCameraReady) }
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

                override fun surfaceDestroyed(holder: SurfaceHolder) {}
            })
        }
    }

    /**
     * Resumes with the opened device. On a disconnect or error, it closes the device and fails
     * with CameraAccessException. The isActive checks keep these later callbacks from resuming a
     * continuation that has already ended, for example a disconnect after a successful open.
     */
    suspend fun openCamera(manager: CameraManager, cameraId: String, handler: Handler?): CameraDevice =
        suspendCancellableCoroutine { continuation ->
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) = continuation.resume(device)

                override fun onDisconnected(device: CameraDevice) {
                    device.close()
                    if (continuation.isActive) continuation.resumeWithException(CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "Camera $cameraId disconnected"))
                }

                override fun onError(device: CameraDevice, error: Int) {
                    device.close()
                    if (continuation.isActive) continuation.resumeWithException(CameraAccessException(CameraAccessException.CAMERA_ERROR, "Camera $cameraId error $error"))
                }
            }, handler)
        }

    /**
     * Resumes with the configured session, or fails with RuntimeException if configuration fails;
     * each callback resumes exactly once.
     */
    suspend fun createCaptureSession(device: CameraDevice, targets: List<Surface>, handler: Handler?): CameraCaptureSession =
        suspendCoroutine { continuation ->
            @Suppress("DEPRECATION")
            device.createCaptureSession(targets, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) = continuation.resume(session)

                override fun onConfigureFailed(session: CameraCaptureSession) =
                    continuation.resumeWithException(RuntimeException("Camera ${device.id} session configuration failed"))
            }, handler)
        }

    /** Takes a photo of JPEG [quality]; [onSaved] gets its file's path, EXIF orientation and format. */
    fun capture(onSaved: (file: String, orientation: Int, format: Int) -> Unit, quality: Int) {
        lifecycleScope.launch {
            val result = takePhoto(quality)
            // `use` closes the result after saving, even if writing throws. The file is written on
            // the IO dispatcher, off the lifecycle scope's thread.
            val file = withContext(Dispatchers.IO) { result.use { save(it) } }
            onSaved(file.absolutePath, result.orientation, result.format)
        }
    }

    /**
     * ImageCaptureCallback2 resumes this coroutine, drawing images from the queue that the
     * listener below fills.
     */
    private suspend fun takePhoto(quality: Int): CombinedCaptureResult = suspendCoroutine { continuation ->
        // Images left from an earlier capture are dropped first.
        @Suppress("ControlFlowWithEmptyBody")
        while (imageReader.acquireNextImage()?.also { it.close() } != null) {
        }
        // Holds at most 3 images. offer drops an image when the queue is full instead of blocking
        // the reader's thread.
        val imageQueue = ArrayBlockingQueue<Image>(IMAGE_BUFFER_SIZE)
        // Each capture replaces the listener, so only the latest call's queue receives images.
        imageReader.setOnImageAvailableListener({ reader -> reader.acquireNextImage()?.let(imageQueue::offer) }, imageReaderHandler)
        val request = session.device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
            addTarget(imageReader.surface)
            set(CaptureRequest.JPEG_QUALITY, quality.coerceIn(1, 100).toByte())
        }
        session.capture(request.build(), ImageCaptureCallback2(this, continuation, imageQueue), cameraHandler)
    }

    private fun save(result: CombinedCaptureResult): File {
        // A JPEG image has a single plane holding the compressed bytes, so this copies the whole
        // encoded file.
        val buffer = result.image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        // The file is written to the app's cache directory and named by the current time in
        // milliseconds.
        val file = File(context.cacheDir, "face_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes)
        // A normal orientation needs no tag. Any other value is written into the file's EXIF so
        // viewers can rotate the image.
        if (result.orientation != ExifInterface.ORIENTATION_NORMAL) {
            ExifInterface(file.absolutePath).apply {
                setAttribute(ExifInterface.TAG_ORIENTATION, result.orientation.toString())
                saveAttributes()
            }
        }
        return file
    }

    /** Closes the camera; it may be opened again. */
    fun onStop() {
        isCameraReady = false
        // The check skips closing when the camera was never opened, where reading the lateinit
        // would throw.
        if (::camera.isInitialized) camera.close()
    }

    /** Stops the camera's threads; this camera is done. */
    fun release() {
        if (::imageReader.isInitialized) imageReader.close()
        // quitSafely lets messages already queued run, then ends the looper. Handlers on these
        // threads accept no new work after that.
        cameraThread.quitSafely()
        imageReaderThread.quitSafely()
    }

    companion object {
        /**
         * The JPEG format the reader is meant to produce and capture reports.
         */
        val pixelFormat = ImageFormat.JPEG
        private const val IMAGE_BUFFER_SIZE = 3
    }
}
