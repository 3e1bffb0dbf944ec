/*
 * A suspend block that, when invoked, emits the event it was built with through the presenter's
 * desiredDestinationEvent.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SendDesiredDestinationContinuation(
    val interactor: DashboardPresenter,
    val event: DesiredDestinationEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.desiredDestinationEvent.emit(event)
    }
}
