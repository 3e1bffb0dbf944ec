package app.core

/** The documents page was asked for: loading until its request is fetched. */
object EditDocumentPage : (ProfileEditUiState) -> ProfileEditUiState {
    override fun invoke(state: ProfileEditUiState): ProfileEditUiState = state.copy(onStartLoading = true, onShowError = false)
}
