package cab.snapp.dakal.logger

/** Logs [message] under [tag] at level 4. */
fun Info(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, 4, tag, message, throwable))
