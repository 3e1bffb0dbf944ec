package app.core

/** Ends the retry countdown: shows [title] and [description] and lets the driver retry; [kind] tells the call sites apart. */
class TimerStateUpdater(private val title: String, private val description: String, val kind: Int) : (RootUiState) -> RootUiState {
    override fun invoke(state: RootUiState) =
        state.copy(errorTitle = title, errorDescription = description, timerVisibility = false, retryButtonIsEnabled = true)
}
