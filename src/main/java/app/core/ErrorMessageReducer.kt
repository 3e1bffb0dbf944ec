/*
 * Maps a data-layer error onto the next-ride state: it hides the cancel reasons, the
 * ride-not-found toast and the no-ride dialog, and puts the error message in the toast text.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

class ErrorMessageReducer(private val error: DataLayerError) : Function1<NextRideUiState, NextRideUiState> {
    override fun invoke(state: NextRideUiState): NextRideUiState {
        return state.copy(
            showCancelReasonsView = false,
            showRideNotFoundToast = false,
            errorTextToast = error.message,
            showNoRideDialog = false
        )
    }
}
