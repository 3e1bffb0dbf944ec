package app.core

/**
 * A buffer kept in files, so entries outlive the process.
 */
interface PersistedQueue : LogBuffer {
    val fileManager: LogFileManager?
}
