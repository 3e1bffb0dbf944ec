package app.core

import cab.snapp.dakal.logger.DakalLog

/** Hears the call engine's log lines. */
fun interface DakalLogListener {
    fun log(log: DakalLog)
}
