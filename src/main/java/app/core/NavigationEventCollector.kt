package app.core

import javax.inject.Inject

/**
 * Collects navigation events from the callInteractor.
 *
 * This function collects events emitted by the `navigationFlow` and passes them to
 * the `NavigationEventHandler` for processing. This class facilitates handling navigation
 * actions, such as displaying or hiding the in-call interface or dismissing dialogs.
 *
 * @param callInteractor The interactor providing navigation flow and events.
 */

class NavigationEventCollector @Inject constructor(
    private val callInteractor: CallInteractor
) {
    suspend operator fun invoke() {
        // Suspends until the flow completes or the calling coroutine is cancelled. A single
        // handler instance receives every event.
        callInteractor.navigationFlow.collect(NavigationEventHandler(callInteractor))
    }
}
