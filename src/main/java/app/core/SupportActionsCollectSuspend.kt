package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Observe ride details actions
 *
 * @param interactorActions [SupportInteractor]
 */
suspend fun CoroutineScope.collectSupportActions(interactorActions: SupportInteractor) {
    // Suspends for the life of the flow, and actions are handled one at a time in order.
    interactorActions.rideDetailsActions
        .collect(SupportActionsCollector(interactorActions))
}
