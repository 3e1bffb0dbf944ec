package app.core

/** The vehicle page was asked for: loading until its request is fetched. */
object EditCarSpecsPage : (ProfileEditUiState) -> ProfileEditUiState {
    override fun invoke(state: ProfileEditUiState): ProfileEditUiState = state.copy(onStartLoading = true, onShowError = false)
}
