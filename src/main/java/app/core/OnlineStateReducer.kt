package app.core

/** The online screen's state changes that the ride flow applies by number. */
class OnlineStateReducer(private val kind: Int) : (OnlineUiState) -> OnlineUiState {
    override fun invoke(state: OnlineUiState): OnlineUiState = when (kind) {
        // A new ride state ends the loading that fetched it.
        19 -> state.copy(showLoadingDialog = false)
        else -> state
    }
}
