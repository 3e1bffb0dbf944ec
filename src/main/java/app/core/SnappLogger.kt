/*
 * Sends log entries to a list of streams on a background coroutine scope and drops entries below
 * the configured level. Construction launches the setup of every stream's buffer, flusher and
 * files on that scope. Each log call then launches a coroutine that sends one entry to the chosen
 * streams, and close cancels the scope. By default the scope runs on its own single-thread
 * executor, with a handler that prints failures instead of propagating them.
 */
package app.core

import cab.snapp.blackBox.poaro.LogLevel
import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class SnappLogger(
    private val logsStreams: List<StreamSender>,
    private val mode: LogLevel = LogLevel.Debug,
    private val coroutineScope: CoroutineScope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher() + LoggerExceptionHandler()),
) : Logger3, Closeable {
    init {
        coroutineScope.launch {
            logsStreams.forEach {
                (it.flusher as? BufferedFlusher)?.let { flusher ->
                    flusher.buffer?.let { buffer ->
                        if (buffer is PersistedQueue) {
                            // A persisted buffer's file manager is initialised before the buffer,
                            // which is then bound to the stream's name.
                            buffer.fileManager?.init()
                        }
                        buffer.init(it.streamName)
                    }
                }

                // The flusher gets the logger's own scope, so cancelling that scope in close also
                // cancels any work the flusher launches there.
                it.flusher.init(coroutineScope)
                (it as? AbstractLogStream)?.fileManager?.init()
                it.init()
            }
        }

    }

    override fun close() {
        coroutineScope.cancel()
        // Only the default scope carries the private LoggerExceptionHandler, so the executor is
        // shut down only when this class created it; a scope passed in is left to its owner.
        if (coroutineScope.coroutineContext[CoroutineExceptionHandler] is LoggerExceptionHandler) {
            (coroutineScope.coroutineContext[ContinuationInterceptor] as? ExecutorCoroutineDispatcher)?.close()
        }
    }

    override fun log(
        level: LogLevel,
        label: String,
        message: String,
        selectedStreams: List<String>,
    ) {
        // With a mode priority of 2, an entry of priority 1 returns here and an entry of priority
        // 2 or 3 is sent.
        if (mode.priority > level.priority)
            return
        coroutineScope.launch {
            // Read once per call when the coroutine runs, so every stream gets the same timestamp.
            val timestamp = System.currentTimeMillis()
            logsStreams.forEach { logStream ->
                if (selectedStreams.isNotEmpty()) {
                    if (selectedStreams.contains(logStream.streamName)) {
                        logStream.send(
                            logEntries = listOf(
                                LogEntry(
                                    timeStamp = timestamp,
                                    level = level,
                                    label = label,
                                    message = message
                                )
                            )
                        )
                    }
                } else {
                    logStream.send(
                        logEntries = listOf(
                            LogEntry(
                                timeStamp = timestamp,
                                level = level,
                                label = label,
                                message = message
                            )
                        )
                    )
                }
            }
        }
    }

    private class LoggerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("logger_exception:  ${exception.stackTraceToString()}")
        }
    }
}
