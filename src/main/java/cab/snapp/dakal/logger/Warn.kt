package cab.snapp.dakal.logger

import android.util.Log

/** Logs [message] under [tag] at level 5. */
fun Warn(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, Log.WARN, tag, message, throwable))
