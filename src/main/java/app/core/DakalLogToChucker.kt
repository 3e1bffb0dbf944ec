/*
 * Relays each DakalLog as JSON to Timber under CALL_TAG, and also hands input and output signal
 * logs to the host's chuckerCollector as titled events.
 */
package app.core

import android.util.Log
import cab.snapp.dakal.logger.DakalLog
import cab.snapp.dakal.logger.LogType
import timber.log.Timber

class DakalLogToChucker(private val host: CallDataProvider) : DakalLogListener {
    override fun log(log: DakalLog) {
        if (log.type in arrayOf(LogType.OUTPUT_SIGNAL, LogType.INPUT_SIGNAL))
            // The event title is the type name plus an arrow, such as "INPUT_SIGNAL <--" for input
            // or "OUTPUT_SIGNAL -->" for output.
            host.chuckerCollector.onEventReceived("${log.type.name} ${if (log.type == LogType.INPUT_SIGNAL) "<--" else "-->"}", log.toJsonString())

        // Error-level logs also pass their throwable, but both branches log at info level.
        if (log.level == Log.ERROR) {
            Timber.tag("CALL_TAG").i(log.throwable, log.toJsonString())
        } else {
            Timber.tag("CALL_TAG").i(log.toJsonString())
        }
    }
}
