package app.core

/** The system's passkey creation has answered. */
object CreatePasskeyUiStateEndLoading : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(loading = false)
}
