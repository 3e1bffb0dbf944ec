/*
 * Maps a signup state to a copy with the intro button loading cleared and isEnabled set.
 */
package app.core

object EnableFlagMapper : Function1<SignupUiState, SignupUiState> {
    override fun invoke(state: SignupUiState): SignupUiState {
        return state.copy(showSignupIntroButtonLoading = false, isEnabled = true)
    }
}
