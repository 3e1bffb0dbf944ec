package app.core

/**
 * The files a log buffer or stream writes; init prepares them.
 */
interface LogFileManager {
    suspend fun init()
}
