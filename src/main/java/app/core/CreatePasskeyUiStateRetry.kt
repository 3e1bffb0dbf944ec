package app.core

/** A new try starts with the error dialog closed. */
object CreatePasskeyUiStateRetry : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(processError = false)
}
