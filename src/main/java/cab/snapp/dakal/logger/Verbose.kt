package cab.snapp.dakal.logger

import android.util.Log

/** Logs [message] under [tag] at level 2. */
fun Verbose(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, Log.VERBOSE, tag, message, throwable))
