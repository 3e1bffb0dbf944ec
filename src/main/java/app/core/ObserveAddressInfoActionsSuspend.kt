package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Observe address info actions
 *
 * @param interactorActions [SignupInteractor]
 */
suspend fun CoroutineScope.observeAddressInfoActions(interactorActions: SignupInteractor) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    interactorActions.addressInfoActions
        .collect(AddressInfoActionsCollector(interactorActions))
}
