package cab.snapp.dakal.logger

/** Logs [message] under [tag] at level 2. */
fun Verbose(tag: String, message: String, type: LogType = LogType.GENERAL, throwable: Throwable? = null) =
    DakalLogger.log(DakalLog(type, 2, tag, message, throwable))
