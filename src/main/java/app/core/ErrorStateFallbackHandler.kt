/*
 * Coroutine exception handler that sends every uncaught exception in its context, whatever its
 * type, to the dashboard's handleErrorState. It does not inspect the exception.
 */
package app.core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ErrorStateFallbackHandler(
    key: CoroutineContext.Key<*>,
    private val presenter: DashboardInteractor
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.handleErrorState()
    }
}
