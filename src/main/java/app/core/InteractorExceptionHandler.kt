/*
 * Acts as a coroutine exception handler for a ride interactor. On any uncaught exception it resets
 * the interactor's state, then launches sending the cancel reason in the interactor's own scope.
 */
package app.core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class InteractorExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val interactor: InRideInteractor,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The reset runs synchronously before the launch, so the state is already cleared whether
        // or not the later send succeeds.
        interactor.state.update(RideStateReset)
        interactor.interactorScope.launch {
            interactor.sendCancelReason()
        }
    }
}
