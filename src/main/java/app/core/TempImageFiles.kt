package app.core

import java.io.File

/** Files the camera writes photos into, in the app's cache. */
object TempImageFiles {
    fun createTemporaryImagePngFile(directory: File): File? =
        runCatching { File.createTempFile("image_", ".png", directory) }.getOrNull()
}
