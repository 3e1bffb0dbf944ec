package cab.snapp.dakal.logger

/** Logs [message] under [tag] at level 6. */
fun Error(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, 6, tag, message, throwable))
