/*
 * Adapts an internal camera source to the IAndroidCamera interface, passing start, stop, focus,
 * exposure and white balance lock, and subscriber calls straight through to it. The companion
 * factory walks the supplied context back to an activity when it can, builds the camera and a lux
 * sensor, attaches an optional preview, and captures the activity's window and a UI-thread runner.
 * On construction two lifecycle observers are registered with the given owner: the lux sensor
 * follows pause and resume, and the camera is destroyed when the owner is destroyed.
 */
package com.azure.android.ai.vision.common

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.hardware.camera2.CameraAccessException
import android.view.Window
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.azure.android.ai.vision.common.implementation.IAndroidCameraSubscriber

class AndroidCamera private constructor(
    private val mCamera: CameraXSourceInternal,
    private val mLuxSensor: LuxSensor,
    private val mLifecycleOwner: LifecycleOwner,
    private val mContentResolver: ContentResolver,
    private val mWindow: Window?,
    private val mUiConsumer: Consumer<Runnable>?,
) : IAndroidCamera {
    /**
     * Keeps the lux sensor paused while the lifecycle owner is paused, and resumes it with the
     * owner.
     */
    private val mLuxSensorLifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            mLuxSensor.onPause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            mLuxSensor.onResume()
        }
    }
    private val mCameraLifecycleObserver = object : LifecycleObserver {
        // Passes no completion callback, since nothing waits on teardown triggered by the
        // lifecycle.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            mCamera.destroyCamera(null)
        }
    }

    override fun getWindow(): Window? {
        return this.mWindow
    }

    override fun getContentResolver(): ContentResolver {
        return this.mContentResolver
    }

    override fun getUiConsumer(): Consumer<Runnable>? {
        return this.mUiConsumer
    }

    val luxSensorInternal: LuxSensor
        get() = this.mLuxSensor

    override fun getPreviewSize(): FrameFormat {
        return this.mCamera.previewSize
    }

    override fun startCamera(onComplete: Runnable?) {
        this.mCamera.startCamera(onComplete)
    }

    override fun stopCamera(onComplete: Runnable?) {
        this.mCamera.stopCamera(onComplete)
    }

    override fun isActive(): Boolean {
        return this.mCamera.isActive
    }

    override fun autoFocus(onAutofocusComplete: Runnable?) {
        this.mCamera.autoFocus(onAutofocusComplete)
    }

    override fun setFocusLock(toggle: Boolean, onComplete: Runnable?) {
        this.mCamera.setFocusLock(toggle, onComplete)
    }

    override fun setAEAWBLock(toggle: Boolean, onComplete: Runnable?) {
        this.mCamera.setAEAWBLock(toggle, onComplete)
    }

    override fun isAEAWBLocked(): Boolean {
        return this.mCamera.isAEAWBLocked
    }

    override fun destroyCamera(onComplete: Runnable?) {
        this.mCamera.destroyCamera(onComplete)
    }

    override fun addSubscriber(c: IAndroidCameraSubscriber) {
        this.mCamera.addSubscriber(c)
    }

    override fun clearSubscriber() {
        this.mCamera.clearSubscriber()
    }

    override fun addFrameWriterSubscriber(c: FrameWriter) {
        // Wraps the writer in a frame subscriber, so each frame the camera delivers is written to
        // it.
        this.mCamera.addSubscriber { frame: Frame -> c.write(frame) }
    }

    /**
     * This block runs after both observer properties are initialized, because Kotlin runs
     * initializers and init blocks in declaration order; moving it above them would register
     * nulls.
     */
    init {
        mLifecycleOwner.lifecycle.addObserver(this.mLuxSensorLifecycleObserver)
        mLifecycleOwner.lifecycle.addObserver(this.mCameraLifecycleObserver)
    }

    companion object {
        @Throws(CameraAccessException::class)
        fun create(options: VisionSourceOptions): AndroidCamera {
            // Unwrap context wrappers until an Activity (or a plain context) is reached
            var context: Context = options.context
            // A theme wrapper around an activity unwraps to that activity; a context whose chain
            // never reaches an activity ends at its first non-wrapper base, and then the window
            // and UI consumer below are null.
            while (context !is Activity && context is ContextWrapper) {
                context = context.baseContext
            }
            val camera = CameraXSourceInternal(context, options.lifecycleOwner)
            if (options.preview != null) {
                // The non-null assertion is needed because options.preview is read again and
                // cannot be smart-cast after the null check.
                camera.attachPreview(options.preview!!)
            }
            // The UI consumer posts each runnable through the activity's runOnUiThread and exists
            // only when an activity was found.
            return AndroidCamera(
                camera,
                LuxSensor(context),
                options.lifecycleOwner,
                context.contentResolver,
                (context as? Activity)?.window,
                if (context is Activity) Consumer { runnable: Runnable? ->
                    (context as Activity).runOnUiThread(runnable)
                } else null
            )
        }
    }
}
