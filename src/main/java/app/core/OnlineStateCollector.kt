package app.core

import kotlinx.coroutines.CoroutineScope

/** Back online with no ride: the ride notification of the last ride is removed. */
class OnlineStateCollector(private val presenter: OnlineInteractor) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.updateRideNotification(NotificationResult.NotificationFailure)
    }
}
