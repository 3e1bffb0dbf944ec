/*
 * Coroutine exception handler that ignores the exception's type and content. Any failure in its
 * context makes the dashboard handle its error state.
 */
package app.core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ErrorStateHandler(
    key: CoroutineContext.Key<*>,
    private val presenter: DashboardInteractor
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.handleErrorState()
    }

}
