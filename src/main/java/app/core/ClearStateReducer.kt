/*
 * Returns a copy of the state with the cancel-reason view, its confirmation and failure flags and
 * the button loader all cleared.
 */
package app.core

object ClearStateReducer : (CancelReasonsUiState) -> CancelReasonsUiState {

    override fun invoke(state: CancelReasonsUiState): CancelReasonsUiState =
        state.copy(
            showCancelReasonsView = false,
            showCancelReasonConfirmation = false,
            showCancelReasonFailed = false,
            showPositiveButtonCancelReasonLoading = false
        )
}
