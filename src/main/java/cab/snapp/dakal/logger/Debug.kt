package cab.snapp.dakal.logger

import android.util.Log

/** Logs [message] under [tag] at level 3. */
fun Debug(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, Log.DEBUG, tag, message, throwable))
