package app.core

/** Where WebRTC's own log lines go: to [logSink] when set, else to the call log. */
class WebRtcLogger(var enabled: Boolean = false, var logSink: LogSink? = null) {
    fun interface LogSink {
        fun log(tag: String, message: String)
    }
}
