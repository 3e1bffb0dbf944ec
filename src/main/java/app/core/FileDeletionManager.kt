package app.core

import java.io.File

/** Deletes the files of a folder once they are old enough; [FileDeletionHandler] is the implementation. */
interface FileDeletionManager {
    suspend fun start(file: File)

    fun stop()
}
