package app.core

/**
 * Pairs a named stream with its flusher; send takes a whole batch of entries.
 */
interface StreamSender {
    val flusher: LogFlusher

    val streamName: String

    suspend fun init()

    suspend fun send(logEntries: List<Log>)
}
