package app.core

/** The profile was asked for: loading. */
object ProfileRequested : (ProfileEditUiState) -> ProfileEditUiState {
    override fun invoke(state: ProfileEditUiState): ProfileEditUiState = state.copy(onStartLoading = true)
}
