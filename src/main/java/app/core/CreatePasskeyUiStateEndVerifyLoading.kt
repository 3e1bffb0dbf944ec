package app.core

/** The server took the passkey. */
object CreatePasskeyUiStateEndVerifyLoading : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(loading = false)
}
