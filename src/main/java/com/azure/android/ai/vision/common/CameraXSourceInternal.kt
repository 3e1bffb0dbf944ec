package com.azure.android.ai.vision.common

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.SurfaceView
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.azure.android.ai.vision.common.implementation.IAndroidCameraSubscriber
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Front camera source built on CameraX that hands analysed frames to its subscribers.
 */
@Suppress("DEPRECATION")
internal class CameraXSourceInternal @Throws(CameraAccessException::class) constructor(
    context: Context,
    private val mLifecycleOwner: LifecycleOwner
) {
    private val mSubscriberAttachment = SubscriberAttachment()
    private val mContext: Context = context
    private val mCameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)
    private var mCameraExecutor: ExecutorService
    private val mCameraDisplayOrientation: Int
    private val mFormat: Int
    private val mSize: FrameFormat

    /**
     * The last completed capture result.
     */
    @Volatile
    private var mCaptureResult: TotalCaptureResult? = null

    /**
     * The CaptureCallback used to get the last capture result.
     */
    private val mCaptureCallback: CameraCaptureSession.CaptureCallback

    /**
     * The CameraX use cases.
     */
    private var mPreview: Preview
    private val mImageAnalyzer: ImageAnalysis

    /**
     * Camera Objects
     */
    private var mCamera: Camera? = null

    /**
     * Which state(on or off) is locked / to be locked.
     */
    @Volatile
    private var mFocusLocked: Boolean? = null

    /**
     * Which state(on or off) is locked / to be locked.
     */
    @Volatile
    private var mFocusLockRequest: Boolean? = null

    /**
     * Set while an autofocus request is running.
     */
    @Volatile
    private var mAutoFocusing: Boolean = false

    /**
     * Which state(on or off) is locked / to be locked.
     */
    @Volatile
    private var mAEAWBLocked: Boolean = false

    /**
     * Which state(on or off) is locked / to be locked.
     */
    @Volatile
    private var mAEAWBLockRequest: Boolean? = null

    /**
     * Set if source is active
     */
    @Volatile
    private var mIsActive: Boolean = false

    /**
     * Requires mContext to be an Activity; any other Context throws ClassCastException here,
     * during construction. An unknown rotation counts as 0 degrees.
     */
    private fun computeCameraDisplayOrientation(orientation: Int): Int {
        val display = (mContext as Activity).windowManager.defaultDisplay
        val degrees = when (display?.rotation) {
            Surface.ROTATION_0 -> {
                0
            }
            Surface.ROTATION_90 -> {
                90
            }
            Surface.ROTATION_180 -> {
                180
            }
            Surface.ROTATION_270 -> {
                270
            }
            else -> {
                0
            }
        }
        // For example, sensor 270 with rotation 0 gives (360 - 270) % 360 = 90, and sensor 270
        // with rotation 90 gives (360 - 0) % 360 = 0. The outer modulo maps 360 to 0, so the
        // result is always 0, 90, 180 or 270.
        return (360 - (orientation + degrees) % 360) % 360
    }

    fun addSubscriber(c: IAndroidCameraSubscriber) {
        mSubscriberAttachment.addSubscriber(c)
    }

    fun attachPreview(view: SurfaceView) {
        val builder = Preview.Builder()
        // The new Preview is only bound by the next startCamera, because runStartCameraLambda
        // binds whatever mPreview holds at that moment. The same capture callback is reused, so
        // captureResult keeps updating.
        Camera2Interop.Extender(builder).setSessionCaptureCallback(mCaptureCallback)
        mPreview = builder.setTargetResolution(previewSizeAfterRotation)
            .build()
        mPreview.setSurfaceProvider(ViewToSurfaceProvider(view))
    }

    /**
     * Triggers a single autofocus on the frame centre, if the camera supports it.
     * The completed lambda is invoked when the autofocus finishes, or at once when autofocus is not supported.
     */
    fun autoFocus(onAutofocusComplete: Runnable?) {
        if (supportAutofocus()) {
            // While an autofocus is running, further calls are dropped and their callbacks never
            // run. The flag is cleared in runAutoFocusResultLambda.
            if (!mAutoFocusing) {
                mAutoFocusing = true
                // Unless an unlock was already requested, focus is unlocked (AF_MODE_AUTO) first,
                // and the focus action starts only after that option has been applied.
                if (mFocusLockRequest == false) {
                    runAutoFocusLambda(this, onAutofocusComplete)
                } else {
                    setFocusLock(false, Runnable { runAutoFocusLambda(this, onAutofocusComplete) })
                }
            }
        } else {
            // Runs on the caller's thread, unlike the other completion paths, which run on
            // mCameraExecutor.
            onAutofocusComplete?.run()
        }
    }

    fun clearSubscriber() {
        mSubscriberAttachment.clearSubscriber()
    }

    /**
     * Shuts down the camera executor.
     */
    fun destroyCamera(onComplete: Runnable?) {
        // shutdown does not wait for queued tasks, so onComplete runs at once on the caller's
        // thread. Use cases stay bound.
        mCameraExecutor.shutdown()
        onComplete?.run()
    }

    val cameraDisplayOrientation: Int
        get() = mCameraDisplayOrientation

    val captureResult: TotalCaptureResult?
        get() = mCaptureResult
    val previewSize: FrameFormat
        get() = mSize
    /**
     * Sizes are swapped for 90 and 270 degrees, so 1920x1080 becomes 1080x1920.
     */
    val previewSizeAfterRotation: Size
        get() = if (mCameraDisplayOrientation / 90 % 2 == 1) {
            // Rotate output
            Size(mSize.height, mSize.width)
        } else Size(mSize.width, mSize.height)

    /**
     * Indicates the state of AE AWB lock(on or off).
     */
    val isAEAWBLocked: Boolean
        get() = mAEAWBLocked

    /**
     * Indicates if source is running...
     */
    val isActive: Boolean
        get() = mIsActive

    /**
     * Indicates the state of lock(on or off).
     */
    val isFocusLocked: Boolean
        get() = mFocusLocked == true

    /**
     * Set AEAWBLock state. Specified lock state may take a period of time to become effective.
     * The completed lambda is invoked after the application completes the async request.
     *
     * @param toggle whether to lock or unlock
     */
    fun setAEAWBLock(toggle: Boolean, onComplete: Runnable?) {
        // Returns only when toggle equals the last requested value. mAEAWBLockRequest is never
        // reset, so repeating a request is a no-op even after it completes.
        if (!(mAEAWBLockRequest == null && toggle != mAEAWBLocked || toggle != mAEAWBLockRequest)) {
            return
        }
        mAEAWBLockRequest = toggle
        val camera = mCamera
        val control = Camera2CameraControl.from(camera!!.cameraControl)
        // Stays false until runSetAEAWBLockLambda runs on mCameraExecutor after CameraX has
        // applied the options.
        mIsActive = false
        val options: CaptureRequestOptions = CaptureRequestOptions.Builder()
            .setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, toggle)
            .setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, toggle)
            .build()
        val asyncResult: ListenableFuture<Void> = control.addCaptureRequestOptions(options)
        val commands = Runnable { runSetAEAWBLockLambda(this, toggle, onComplete) }
        asyncResult.addListener(commands, mCameraExecutor)
    }

    /**
     * Set Focus lock state. Specified lock state may take a period of time to become effective.
     * The completed lambda is invoked after the application completes the async request.
     * When the camera does not support autofocus, the completed lambda is invoked at once.
     *
     * @param toggle whether to lock or unlock
     */
    fun setFocusLock(toggle: Boolean, onComplete: Runnable?) {
        if (!supportAutofocus()) {
            onComplete?.run()
            return
        }
        // Same rule as setAEAWBLock: returns only when toggle equals the last requested value.
        if (!(mFocusLockRequest == null && mFocusLocked != toggle || mFocusLockRequest != toggle)) {
            return
        }
        mFocusLockRequest = toggle
        val camera = mCamera
        val control = Camera2CameraControl.from(camera!!.cameraControl)
        mIsActive = false
        // Locking means AF_MODE_OFF, which keeps the lens where it is. Unlocking returns to
        // AF_MODE_AUTO.
        val focusCode = if (toggle) CaptureRequest.CONTROL_AF_MODE_OFF else CaptureRequest.CONTROL_AF_MODE_AUTO
        val options: CaptureRequestOptions = CaptureRequestOptions.Builder()
            .setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, focusCode)
            .build()
        val asyncResult: ListenableFuture<Void> = control.addCaptureRequestOptions(options)
        val commands = Runnable { runSetFocusLockLambda(this, toggle, onComplete) }
        asyncResult.addListener(commands, mCameraExecutor)
    }

    /**
     * Starts the asynchronous CameraX.
     *
     * The completed lambda is invoked after the application completes the async request.
     * Application will be ready to use only after the completed lambda is invoked.
     */
    fun startCamera(onComplete: Runnable?) {
        // CameraX binding must run on the main thread, so the provider listener uses the main
        // executor.
        mCameraProviderFuture.addListener(
            Runnable { runStartCameraLambda(this, onComplete) },
            ContextCompat.getMainExecutor(mContext)
        )
    }

    /**
     * Marks the source inactive and unbinds all camera use cases.
     */
    fun stopCamera(onComplete: Runnable?) {
        // Cleared at once, before the asynchronous unbind finishes.
        mIsActive = false
        mCameraProviderFuture.addListener(
            Runnable { runStopCameraLambda(this, onComplete) },
            ContextCompat.getMainExecutor(mContext)
        )
    }

    /**
     * Indicates whether current camera supports explicit Autofocus
     */
    fun supportAutofocus(): Boolean {
        val camera = mCamera
        // Requires a bound camera; calling this before startCamera has completed throws.
        val info = Camera2CameraInfo.from(camera!!.cameraInfo)
        // A minimum focus distance of 0 means fixed focus. A missing value is treated the same
        // way.
        val focalLength = info.getCameraCharacteristic(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0.0f
        return focalLength > 0.0f
    }

    init {
        mCameraExecutor = Executors.newSingleThreadExecutor()
        mSubscriberAttachment.setCameraXService(this)

        // Decide on the frame format and size
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Throws when there is no front camera or it has no stream configuration map.
        val cameraCharacteristics: CameraSupport.Characteristics? =
            CameraSupport.getFrontCameraCharacteristics(manager)
        val map: StreamConfigurationMap =
            cameraCharacteristics!!.cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
        val formats: IntArray = map.outputFormats!!
        val allowedFormats = HashSet(formats.asList())
        // The order is the preference: NV21 wins over YUV_420_888 when both are supported, because
        // the first accepted entry is chosen below.
        val requestedFormats: Array<Int> = arrayOf(ImageFormat.NV21, ImageFormat.YUV_420_888)

        val acceptedFormats: ArrayList<Int> = ArrayList()
        for (i in requestedFormats.indices) {
            val format = requestedFormats[i]
            if (allowedFormats.contains(format)) {
                acceptedFormats.add(format)
            }
        }
        val formatsWithSizes: MutableList<Pair<Int, Size>> = ArrayList(acceptedFormats.size)
        for (i in acceptedFormats) {
            val allSizes: Array<Size> = map.getOutputSizes(i)

            val acceptedSizes: MutableList<Size> = ArrayList()
            for (j: Size in allSizes) {
                // The cap is 1920 * 1080 = 2,073,600 pixels.
                if (j.height * j.width <= MAX_RESOLUTION_REQUIREMENT) {
                    acceptedSizes.add(j)
                }
            }
            // If no size fits under the cap, maxByOrNull returns null and this throws. Sorting by
            // area first means equal scores go to the larger size.
            formatsWithSizes.add(Pair(i, acceptedSizes.sortedByDescending({ it: Size -> it.width * it.height }).maxByOrNull({ size: Size ->
                // Larger sizes win, divided by how far their aspect ratio is from 16:9
                val aspectRatio: Double =
                    max(size.width, size.height) * 1.0 / min(size.width, size.height)
                // Whichever ratio is above 1 becomes the penalty, so being too wide or too narrow
                // counts the same. Using max/min makes portrait and landscape sizes score alike.
                val modifiedScore1: Double = EXPECTED_ASPECT_RATIO / aspectRatio
                val modifiedScore2: Double = aspectRatio / EXPECTED_ASPECT_RATIO
                val score: Double = max(modifiedScore1, modifiedScore2)
                // For example, 1920x1080 gives 2,073,600 / 1 = 2,073,600, while 1600x1200 gives
                // 1,920,000 / 1.333 = 1,440,000, so 1920x1080 wins.
                size.height * size.width / score
            })!!))
        }
        // Throws NoSuchElementException when neither requested format is supported.
        val best: Pair<Int, Size> = formatsWithSizes.first()


        // Prepare Preview and analysis use cases, with specific ImageAnalysis.Analyzer.
        mCameraDisplayOrientation = computeCameraDisplayOrientation(cameraCharacteristics.cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0)
        Log.println(
            Log.INFO,
            "FACE_TELEMETRY",
            "INFO_SUPPORTED_HARDWARE_LEVEL:" + cameraCharacteristics.cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        )
        mFormat = best.first
        // The size is in sensor orientation; previewSizeAfterRotation applies the display
        // rotation.
        mSize = FrameFormat.createRGBFormat(24, best.second.width, best.second.height, 0)
        // Must be created before the Preview builder below registers it.
        mCaptureCallback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                // Runs for every completed frame and keeps only the latest result; the field is
                // volatile for readers on other threads.
                mCaptureResult = result
            }
        }
        val previewBuilder = Preview.Builder()
        Camera2Interop.Extender(previewBuilder).setSessionCaptureCallback(mCaptureCallback)
        mPreview = previewBuilder.setTargetResolution(previewSizeAfterRotation).build()
        val analysisBuilder = ImageAnalysis.Builder()
        mImageAnalyzer = analysisBuilder.setTargetResolution(previewSizeAfterRotation).build()
        // The single-thread executor delivers frames one at a time. It is shared with the lock and
        // autofocus completions.
        mImageAnalyzer.setAnalyzer(mCameraExecutor, mSubscriberAttachment)
    }

    companion object {
        private const val MAX_RESOLUTION_REQUIREMENT = 1920 * 1080

        /**
         * Assumed resolution ratio for 'wide'(not 16:10) resolutions.
         */
        private const val EXPECTED_ASPECT_RATIO = 16.0 / 9.0

        /**
         * Marks the source active again and records the AE/AWB lock state.
         */
        private fun runSetAEAWBLockLambda(
            service: CameraXSourceInternal,
            locked: Boolean,
            onComplete: Runnable?
        ) {
            service.mIsActive = true
            service.mAEAWBLocked = locked

            // The complete runnable.
            onComplete?.run()
        }

        /**
         * Starts focus and metering on the frame centre.
         * This primitive registers a completed lambda that gets invoked when the AF is complete.
         */
        private fun runAutoFocusLambda(
            service: CameraXSourceInternal,
            onComplete: Runnable?
        ) {
            // On a 1x1 surface, (0.5, 0.5) is the frame centre.
            val factory = SurfaceOrientedMeteringPointFactory(1.0f, 1.0f)
            val point = factory.createPoint(0.5f, 0.5f)
            try {
                val action = FocusMeteringAction.Builder(
                    point,
                    FocusMeteringAction.FLAG_AF
                )
                    .setAutoCancelDuration(2, TimeUnit.SECONDS)
                    .build()
                val camera = service.mCamera
                val future = camera!!.cameraControl.startFocusAndMetering(action)
                val command = Runnable { runAutoFocusResultLambda(future, service, onComplete) }
                future.addListener(command, service.mCameraExecutor)
            } catch (e: CameraInfoUnavailableException) {
                // Autofocus is skipped when camera info is unavailable.
            }
        }

        private fun runAutoFocusResultLambda(
            future: ListenableFuture<FocusMeteringResult>,
            service: CameraXSourceInternal,
            onComplete: Runnable?
        ) {
            try {
                // Does not block, because the listener runs only after the future has completed.
                val result = future.get()
                // The outcome is not used; completion is reported either way.
                result.isFocusSuccessful
            } catch (ee: ExecutionException) {
                // empty
            } catch (ie: InterruptedException) {
                // empty
            }
            // Cleared whatever the outcome, so the next autoFocus can run.
            service.mAutoFocusing = false
            if (onComplete != null) {
                onComplete.run()
            }
        }

        /**
         * Marks the source active again and records the focus lock state.
         */
        private fun runSetFocusLockLambda(
            service: CameraXSourceInternal,
            locked: Boolean,
            onComplete: Runnable?
        ) {
            service.mIsActive = true
            service.mFocusLocked = locked

            // The complete runnable.
            onComplete?.run()
        }

        /**
         * Unbinds all camera use cases, then runs onComplete.
         */
        private fun runStopCameraLambda(
            service: CameraXSourceInternal,
            onComplete: Runnable?
        ) {
            // Does not block, because this runs from the provider future's own listener.
            service.mCameraProviderFuture.get().unbindAll()
            if (onComplete != null) {
                onComplete.run()
            }
        }

        /**
         * Binds the front camera with the preview and analysis use cases,
         * then notifies onCompleted and marks the source active.
         */
        private fun runStartCameraLambda(
            service: CameraXSourceInternal,
            onCompleted: Runnable?
        ) {
            val cameraProvider = service.mCameraProviderFuture.get()
            val wantedCameras: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            try {
                // Must unbind the use-cases before rebinding them.
                cameraProvider.unbindAll()
                // If binding throws, mCamera keeps its earlier value.
                service.mCamera = cameraProvider.bindToLifecycle(
                    service.mLifecycleOwner,
                    wantedCameras,
                    service.mPreview,
                    service.mImageAnalyzer
                )
            } catch (exc: Exception) {
                // On a binding failure the source stays inactive and onCompleted is not invoked.
                Log.e("CameraXSourceInternal", "Use case binding failed", exc)
                return
            }
            // Runs before mIsActive is set, so isActive still reads false inside onCompleted.
            if (onCompleted != null) {
                onCompleted.run()
            }
            service.mIsActive = true
        }
    }
}
