package cab.snapp.dakal.logger

/** Logs [message] under [tag] at level 3. */
fun Debug(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, 3, tag, message, throwable))
