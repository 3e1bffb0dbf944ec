package app.core

/** Sets which of the support screen's ways, the live chat and the call, are offered. */
class SupportMessageStateUpdate(
    private val isFreshChatEnabled: Boolean,
    private val isCallEnabled: Boolean,
) : (SupportMessageUiState) -> SupportMessageUiState {
    override fun invoke(state: SupportMessageUiState): SupportMessageUiState =
        state.copy(chatEnabled = isFreshChatEnabled, callEnabled = isCallEnabled)
}
