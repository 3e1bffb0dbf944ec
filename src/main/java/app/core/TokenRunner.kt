package app.core

/**
 * Runs the push services' blocking token work off the main thread.
 */
interface TokenRunner {
    fun handleTokenRunner(runnable: Runnable)
}
