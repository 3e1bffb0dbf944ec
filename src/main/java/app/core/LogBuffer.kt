package app.core

/**
 * Holds a stream's entries until they are flushed.
 */
interface LogBuffer {
    suspend fun init(streamName: String)
}
