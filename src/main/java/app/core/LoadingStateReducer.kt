/*
 * Reducer that marks a debit card submission as loading by copying the state with
 * loadingSubmitCard set to true.
 */
package app.core

object LoadingStateReducer : (DebitCardUiState) -> DebitCardUiState {
    override fun invoke(it: DebitCardUiState): DebitCardUiState {
        return it.copy(loadingSubmitCard = true)
    }
}
