package app.core

import cab.snapp.driver.network.models.DataLayerError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * CoroutineExceptionHandler that shows data-layer errors as a toast, clears the in-ride offer
 * and then launches [declineOfferAction] in the interactor scope.
 */
internal class RideErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val interactor: InRideOfferFragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Errors that are not DataLayerError show no toast, but the offer is still cleared and
     * declined.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        (exception as? DataLayerError)?.let { dataLayerError ->
            interactor.handleStateShowErrorToastFromThrowable(dataLayerError)
        }
        interactor.dataProvider.clearInRideOffer()
        // The decline runs as a new coroutine in interactorScope, not in the failed context.
        interactor.interactorScope.launch { DeclineOfferAction(interactor)() }
    }
}
