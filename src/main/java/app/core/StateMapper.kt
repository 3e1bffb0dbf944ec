/*
 * Builds a call state update. Option 0 shows the connecting text with duration -1; any other
 * option flips the presenter's current mute flag.
 */
package app.core

class StateMapper(private val presenter: InCallPresenter, private val option: Int) : (CallUiState) -> CallUiState {
    override fun invoke(currentState: CallUiState): CallUiState {
        return when (option) {
            0 -> {
                currentState.copy(
                    callStatus = presenter.getCallTexts().callConnecting,
                    callDuration = -1,
                )
            }
            else -> currentState.copy(isMuted = !presenter.uiState.value.isMuted)
        }
    }
}
