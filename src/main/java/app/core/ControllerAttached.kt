package app.core

/** The presenter attached: no error shown. */
object ControllerAttached : (ProfileEditUiState) -> ProfileEditUiState {
    override fun invoke(state: ProfileEditUiState): ProfileEditUiState = state.copy(onShowError = false)
}
