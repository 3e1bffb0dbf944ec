package cab.snapp.dakal.logger

import android.util.Log

/** Logs [message] under [tag] at level 4. */
fun Info(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, Log.INFO, tag, message, throwable))
