package app.core

import cab.snapp.blackBox.poaro.LogLevel

/** A log entry as SnappLogger makes it and the streams take it (StreamSender.send); Log is its form. */
interface LogEntry

fun LogEntry(timeStamp: Long, level: LogLevel, label: String, message: String): LogEntry = Log(timeStamp, level, label, message)
