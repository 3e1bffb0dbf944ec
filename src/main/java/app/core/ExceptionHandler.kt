package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Reports any failure of the liveness coroutine through the applier's error callback.
class ExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val windowPreferencesApplier: LivenessPreferencesApplier
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The exception itself is dropped, and nothing happens if the error callback has been
     * collected.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        windowPreferencesApplier.error.get()?.invoke()
    }
}
