package app.core

/** send with its Kotlin parameter name, as SnappLogger calls it (`send(logEntries = ...)`). */
suspend fun StreamSender.send(logEntries: List<LogEntry>) = send(logEntries)
