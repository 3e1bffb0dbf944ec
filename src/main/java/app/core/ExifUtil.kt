package app.core

import android.media.ExifInterface

/** EXIF orientations of camera images. */
object ExifUtil {
    /** The EXIF orientation of an image turned by [rotationDegrees] and, for a front camera, [mirrored]. */
    fun computeExifOrientation(rotationDegrees: Int, mirrored: Boolean): Int = when {
        rotationDegrees == 0 && !mirrored -> ExifInterface.ORIENTATION_NORMAL
        rotationDegrees == 0 -> ExifInterface.ORIENTATION_FLIP_HORIZONTAL
        rotationDegrees == 180 && !mirrored -> ExifInterface.ORIENTATION_ROTATE_180
        rotationDegrees == 180 -> ExifInterface.ORIENTATION_FLIP_VERTICAL
        rotationDegrees == 270 && mirrored -> ExifInterface.ORIENTATION_TRANSVERSE
        rotationDegrees == 90 && !mirrored -> ExifInterface.ORIENTATION_ROTATE_90
        rotationDegrees == 90 -> ExifInterface.ORIENTATION_TRANSPOSE
        rotationDegrees == 270 -> ExifInterface.ORIENTATION_ROTATE_270
        else -> ExifInterface.ORIENTATION_UNDEFINED
    }
}
