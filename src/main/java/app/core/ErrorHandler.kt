package app.core

/** Takes the errors the event manager and its connections report instead of throwing them. */
fun interface ErrorHandler {
    fun error(throwable: Throwable)
}
