package app.core

/** Runs a polling connection's work now or after a delay, and drops it again. */
interface Dispatcher {
    fun post(runnable: Runnable)

    fun post(runnable: Runnable, delayMillis: Long)

    fun cancel(runnable: Runnable)
}
