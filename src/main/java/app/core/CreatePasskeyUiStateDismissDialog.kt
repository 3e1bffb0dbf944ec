/*
 * Reducer that returns a copy of the state with processError set to false and every other field
 * unchanged.
 */
package app.core

/** The error dialog closes. */
object CreatePasskeyUiStateDismissDialog : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(processError = false)
}
