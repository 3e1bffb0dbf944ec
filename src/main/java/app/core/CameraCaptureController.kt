/*
 * Opens the front camera through one lazily built CameraUtil and takes pictures with it.
 * openCamera creates a main-thread scope and launches a coroutine that builds the CameraUtil, then
 * opens it. captureImage works only once that instance exists; before that, it reports an error to
 * the caller. A mutex guards creation, so overlapping launches share one instance. If the open
 * coroutine throws, or release is called, the instance is dropped and the next openCamera builds a
 * fresh one.
 */
package app.core

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [ImageCaptureProcessor] backed by a lazily created [CameraUtil] for the front camera.
 */
internal class CameraCaptureController(
    private val context: Context,
) : ImageCaptureProcessor {
    private val cameraManager by
        lazy {
            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        }

    /**
     * Set by each openCamera call and passed to the CameraUtil built afterwards; release checks
     * isInitialized because it may run before any open.
     */
    lateinit var scope: CoroutineScope
    private var cameraUtils: CameraUtil? = null

    private val mutex = Mutex()
    /**
     * Releases and clears the instance when the open coroutine throws, so a retry does not reuse a
     * half-opened camera.
     */
    private val exceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                cameraUtils?.release()
                cameraUtils = null
            }
        }

    private suspend fun getCameraUtils(): CameraUtil = mutex.withLock {
        if (cameraUtils == null) {
            // Takes the first listed camera whose LENS_FACING is front; if none matches, the
            // result is null.
            val frontCameraId = cameraManager.cameraIdList.firstOrNull {
                val characteristics = cameraManager.getCameraCharacteristics(it)
                characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            }
            cameraUtils = CameraUtil(context, frontCameraId.orEmpty(), scope)
        }
        // The assertion holds because the branch above assigned the field while the lock was held.
        cameraUtils!!
    }

    /**
     * Captures a picture. [onComplete] receives the absolute path of the image;
     * [onErrorEvent] is called when the camera has not been opened.
     */
    override fun captureImage(onComplete: (path: String) -> Unit, onErrorEvent: (Throwable) -> Unit, orientation: Int) {
        // The callbacks are only held through WeakReferences.
        val onCompleteRef = WeakReference(onComplete)
        val onErrorRef = WeakReference(onErrorEvent)
        // The error callback runs when cameraUtils is null, for example before openCamera's
        // coroutine has built it.
        cameraUtils?.capture({ file, _, _ ->
            onCompleteRef.get()?.invoke(file)
        }, orientation) ?: onErrorRef.get()?.invoke(NullPointerException("cameraUtil is null"))
    }

    override fun openCamera(surfaceView: AspectRatioSurfaceView, imageConfig: ImageConfig, onCameraReady: () -> Unit) {
        scope = CoroutineScope(Dispatchers.Main)
        scope.launch(exceptionHandler) { getCameraUtils().openCamera(surfaceView, imageConfig, onCameraReady) }
    }

    override fun release() {
        cameraUtils?.onStop()
        cameraUtils?.release()
        // Calls onStop before release, and nulls the field last so a later openCamera builds a new
        // instance.
        if (::scope.isInitialized) {
            scope.cancel()
        }
        cameraUtils = null
    }

    override fun stop() {
        cameraUtils?.onStop()
    }
}
