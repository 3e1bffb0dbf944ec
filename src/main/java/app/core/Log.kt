/*
 * Holds one log record's timestamp, level, label and message as a LogEntry.
 */
package app.core

import cab.snapp.blackBox.poaro.LogLevel

data class Log(
    val timestamp: Long,
    val level: LogLevel,
    val label: String,
    val message: String
) : LogEntry
