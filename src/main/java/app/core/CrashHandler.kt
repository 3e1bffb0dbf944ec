package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CrashHandler(
    private val onCrashCaught: suspend (throwable: Throwable) -> Unit
) {
    /**
     * The IO dispatcher keeps the crash callback off the crashing thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun startWatching() {
        // Captured before replacement so the crash can still be handed to the earlier handler.
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->

            val job = scope.launch {
                try {
                    onCrashCaught(throwable)
                } catch (callbackFailure: Throwable) {
                    // A failing callback must not stop the crash reaching the previous handler
                }
            }
            // The previous handler runs only after the crash callback has finished
            scope.launch {
                job.join()
                currentHandler?.let{it.uncaughtException(thread, throwable)}
            }
        }
    }
}
