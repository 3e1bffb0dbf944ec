/*
 * Coroutine exception handler that clears the dashboard's last notification preview by passing
 * null. It does this on any exception, whatever its type.
 */
package app.core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class NotificationPreviewHandler(
    key: CoroutineContext.Key<*>,
    private val presenter: DashboardInteractor
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.handleStateLastNotificationPreview(null)
    }

}
