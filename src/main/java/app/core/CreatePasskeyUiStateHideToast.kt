package app.core

/** The device-security notice has been shown. */
object CreatePasskeyUiStateHideToast : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(securityError = null)
}
