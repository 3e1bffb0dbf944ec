package app.core

/** The new passkey goes to the server for verification. */
object CreatePasskeyUiStateStartVerifyLoading : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(loading = true)
}
