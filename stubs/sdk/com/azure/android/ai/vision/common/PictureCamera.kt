// Stand-in for the device's front camera as the face SDK's default camera source
// (VisionSource.fromDefaultCamera) opens it: Robolectric's Camera2 lists no camera and gives no
// frames. On a device with a front camera the SDK's own camera (AndroidCamera) opens; else this
// camera sees the newest photo in the app's cache (the selfie that the step before saved there)
// and, while started, hands its subscribers that picture as NV21 frames of its size, 20 a second.
// Focus and exposure locks complete at once.
package com.azure.android.ai.vision.common

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraManager
import android.view.Window
import androidx.core.util.Consumer
import com.azure.android.ai.vision.common.implementation.IAndroidCameraSubscriber
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

class PictureCamera private constructor(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val nv21: ByteArray,
) : IAndroidCamera {
    private val subscribers = CopyOnWriteArrayList<IAndroidCameraSubscriber>()
    @Volatile private var streaming: Thread? = null
    @Volatile private var exposureLocked = false

    override fun getWindow(): Window? = (context as? Activity)?.window

    override fun getContentResolver(): ContentResolver = context.contentResolver

    override fun getUiConsumer(): Consumer<Runnable>? = (context as? Activity)?.let { activity -> Consumer { activity.runOnUiThread(it) } }

    override fun getPreviewSize(): FrameFormat = FrameFormat.createRGBFormat(24, width, height, 0)

    override fun startCamera(onComplete: Runnable?) {
        if (streaming == null) Thread(::stream, "picture-camera").also { streaming = it; it.isDaemon = true; it.start() }
        onComplete?.run()
    }

    override fun stopCamera(onComplete: Runnable?) {
        streaming = null
        onComplete?.run()
    }

    override fun isActive(): Boolean = streaming != null

    override fun autoFocus(onAutofocusComplete: Runnable?) {
        onAutofocusComplete?.run()
    }

    override fun setFocusLock(toggle: Boolean, onComplete: Runnable?) {
        onComplete?.run()
    }

    override fun setAEAWBLock(toggle: Boolean, onComplete: Runnable?) {
        exposureLocked = toggle
        onComplete?.run()
    }

    override fun isAEAWBLocked(): Boolean = exposureLocked

    override fun destroyCamera(onComplete: Runnable?) = stopCamera(onComplete)

    override fun addSubscriber(subscriber: IAndroidCameraSubscriber) {
        subscribers.add(subscriber)
    }

    override fun clearSubscriber() = subscribers.clear()

    override fun addFrameWriterSubscriber(writer: FrameWriter) {
        subscribers.add(IAndroidCameraSubscriber { frame -> writer.write(frame) })
    }

    /** Sends the picture until the camera is stopped, or its source takes no more frames. */
    private fun stream() {
        val format = FrameFormat.createFourCCFormat('N', 'V', '2', '1', width, height, width)
        try {
            while (streaming === Thread.currentThread()) {
                Frame(ByteBuffer.wrap(nv21), format).use { frame -> subscribers.forEach { it.onFrame(frame) } }
                Thread.sleep(50)
            }
        } catch (e: Exception) {
            streaming = null
        }
    }

    companion object {
        @JvmStatic
        fun create(options: VisionSourceOptions): IAndroidCamera {
            var context: Context = options.context
            while (context !is Activity && context is ContextWrapper) context = context.baseContext
            if (CameraSupport.getFrontCameraCharacteristics(context.getSystemService(CameraManager::class.java)) != null) {
                return AndroidCamera.create(options)
            }
            val photo = context.cacheDir.listFiles { file -> file.name.endsWith(".jpg") }?.maxByOrNull { it.lastModified() }
                ?: throw IllegalStateException("The camera sees no photo in the app's cache")
            val picture = BitmapFactory.decodeFile(photo.path)
            val pixels = IntArray(picture.width * picture.height)
            picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
            // NV21: the luma of each pixel, then V and U of each 2x2 block (BT.601, full range).
            val width = picture.width and 1.inv()
            val height = picture.height and 1.inv()
            val nv21 = ByteArray(width * height * 3 / 2)
            for (y in 0 until height) for (x in 0 until width) {
                val rgb = pixels[y * picture.width + x]
                val r = rgb shr 16 and 0xff
                val g = rgb shr 8 and 0xff
                val b = rgb and 0xff
                nv21[y * width + x] = ((299 * r + 587 * g + 114 * b) / 1000).toByte()
                if (x % 2 == 0 && y % 2 == 0) {
                    val chroma = width * height + y / 2 * width + x
                    nv21[chroma] = (128 + (500 * r - 419 * g - 81 * b) / 1000).toByte()
                    nv21[chroma + 1] = (128 + (500 * b - 169 * r - 331 * g) / 1000).toByte()
                }
            }
            return PictureCamera(context, width, height, nv21)
        }
    }
}
