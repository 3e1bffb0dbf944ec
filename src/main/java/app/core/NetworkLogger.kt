package app.core

/**
 * Where the network layer writes its log lines.
 */
interface NetworkLogger {
    fun recordToLog(message: String)
}
