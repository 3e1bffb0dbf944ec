/*
 * Handles DataLayerError failures from ride-status coroutines by reading the error message as a
 * ride-status code and updating NextRidePresenter state. Any of the three cancellation codes
 * clears state and launches CancelNextRideCoroutine, while other numbers show the error message.
 * Other throwable types are ignored.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum
import cab.snapp.driver.network.models.DataLayerError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RideStatusErrorHandler(private val interactor: NextRidePresenter) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, error: Throwable) {
        (error as? DataLayerError)?.let {
            try {
                // A null message or non-numeric text throws here, and the catch turns that into
                // RideStatusFailure.
                when (it.message!!.toInt()) {
                    RideStatusEnum.CANCELLED_BY_DRIVER.value,
                    RideStatusEnum.CANCELLED_BY_BACKOFFICE.value,
                    RideStatusEnum.CANCELLED_BY_PASSENGER.value -> {
                        interactor.state.update(ClearStateReducer)
                        interactor.interactorScope.launch(block = CancelNextRideCoroutine(interactor))
                    }
                    else -> {
                        interactor.state.update(ErrorMessageReducer(it))
                    }
                }
            } catch (e: Exception) {
                interactor.state.update(RideStatusFailure(it))
            }
        }
    }
}
