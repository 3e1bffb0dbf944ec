package app.core

/**
 * A flusher that holds entries in a buffer before it moves them on.
 */
interface BufferedFlusher : LogFlusher {
    val buffer: LogBuffer?
}
