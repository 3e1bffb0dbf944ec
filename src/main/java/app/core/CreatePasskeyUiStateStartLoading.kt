package app.core

/** The activate button waits for the server's registration options. */
object CreatePasskeyUiStateStartLoading : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(loading = true)
}
