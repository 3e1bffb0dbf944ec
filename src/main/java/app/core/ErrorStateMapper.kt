/*
 * Turns a failed request into a state update: the error's message becomes a toast, loading stops
 * and any pending action is cleared.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

class ErrorStateMapper(private val error: Throwable) : (InRideUIState) -> InRideUIState {
    override fun invoke(currentState: InRideUIState) = currentState.copy(
        errorTextToast = (error as DataLayerError).message,
        showLoadingDialog = false,
        pendingAction = null
    )
}
