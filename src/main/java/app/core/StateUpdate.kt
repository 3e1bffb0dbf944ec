package app.core

/**
 * The profile-edit state after a page's request was fetched: 13 fetched, 14 none yet (opened
 * empty), 15 failed (error shown).
 */
class StateUpdate(private val kind: Int) : (ProfileEditUiState) -> ProfileEditUiState {
    override fun invoke(state: ProfileEditUiState): ProfileEditUiState =
        state.copy(onStartLoading = false, onShowError = kind == 15)
}
