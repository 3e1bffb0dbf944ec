package cab.snapp.dakal.logger

/** Where the call's log lines go: the system log, and [listener] (the current call's) when set. */
object DakalLogger {
    @Volatile
    var listener: ((DakalLog) -> Unit)? = null

    fun log(log: DakalLog) {
        android.util.Log.println(log.level, log.tag, log.message)
        listener?.invoke(log)
    }
}
