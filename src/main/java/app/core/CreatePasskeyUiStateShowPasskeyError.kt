package app.core

/** The passkey could not be made or verified: the error dialog shows. */
object CreatePasskeyUiStateShowPasskeyError : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(processError = true)
}
