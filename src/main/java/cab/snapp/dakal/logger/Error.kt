package cab.snapp.dakal.logger

import android.util.Log

/** Logs [message] under [tag] at level 6. */
fun Error(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, Log.ERROR, tag, message, throwable))
