package app.core

/** Any error ends the waiting. */
object CreatePasskeyUiStateShowError : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(loading = false)
}
