/*
 * Receives WebRTC log callbacks while the owning WebRtcLogger is enabled. It hands each message to
 * the owner's log sink. Without a sink, it writes the message under the WebRTCLogs tag at a level
 * matching its severity.
 */
package app.core

import cab.snapp.dakal.logger.Debug
import cab.snapp.dakal.logger.Error
import cab.snapp.dakal.logger.Info
import cab.snapp.dakal.logger.Verbose
import cab.snapp.dakal.logger.Warn

import org.webrtc.Loggable
import org.webrtc.Logging

/**
 * The custom implementation of Loggable
 */
class WebRtcLogListener(
    private val owner: WebRtcLogger,
) : Loggable {
    override fun onLogMessage(
        message: String?,
        severity: Logging.Severity?,
        tag: String?,
    ) {
        if (owner.enabled) {
            // With a sink set, a null tag or message makes !! throw a NullPointerException. The
            // severity branch runs when logSink is null or its log call returns null.
            owner.logSink?.log(tag!!, message!!) ?: when (severity) {
                Logging.Severity.LS_VERBOSE ->
                    Verbose(
                        "WebRTCLogs",
                        "$tag $severity $message",
                    )
                Logging.Severity.LS_INFO -> Info(
                    "WebRTCLogs",
                    "$tag $severity $message",
                )
                Logging.Severity.LS_WARNING -> Warn(
                    "WebRTCLogs",
                    "$tag $severity $message",
                )
                Logging.Severity.LS_ERROR ->
                    Error(
                        "WebRTCLogs",
                        "$tag $severity $message",
                    )
                // LS_NONE is written at debug level. A null severity falls to else and is dropped.
                Logging.Severity.LS_NONE -> Debug(
                    "WebRTCLogs",
                    "$tag $severity $message",
                )
                else -> {
                }
            }
        }
    }
}
