package app.core

/** The device has no screen lock: the notice shows with the dictionary's text. */
class CreatePasskeyUiStateShowDeviceSecurityError(private val presenter: CreatePasskeyPresenter) : (CreatePasskeyUiState) -> CreatePasskeyUiState {
    override fun invoke(state: CreatePasskeyUiState): CreatePasskeyUiState = state.copy(securityError = presenter.state.value.textResource.cannotUseEasyLogin)
}
