package app.core

import android.hardware.camera2.CaptureResult
import android.media.Image
import java.io.Closeable

/** A captured image with the capture's metadata, its EXIF orientation and its format. */
data class CombinedCaptureResult(
    val image: Image,
    val metadata: CaptureResult,
    val orientation: Int,
    val format: Int,
) : Closeable {
    override fun close() = image.close()
}
