package app.core

/**
 * A stream that writes its entries to files.
 */
abstract class AbstractLogStream : StreamSender {
    abstract val fileManager: LogFileManager?
}
