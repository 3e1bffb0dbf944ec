package cab.snapp.dakal.logger

/** Logs [message] under [tag] at level 5. */
fun Warn(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, 5, tag, message, throwable))
