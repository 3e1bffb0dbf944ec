package app.core

/**
 * Shows the config error: the retry button, enabled for the plain error ([showVpnErrorDialog]) and
 * held by a [timerLength] countdown while the server is down ([showServerIsDownWidget]).
 */
class ErrorDialogUpdater(
    private val showVpnErrorDialog: Boolean,
    private val showServerIsDownWidget: Boolean,
    private val vpnErrorDialogTitle: String,
    private val vpnErrorDialogDescription: String,
    private val retryBtnClickCount: Int,
    private val timerLength: Int,
) : (RootUiState) -> RootUiState {
    override fun invoke(state: RootUiState) = state.copy(
        loadingVisibility = false,
        errorTitle = vpnErrorDialogTitle,
        errorDescription = vpnErrorDialogDescription,
        clickCount = retryBtnClickCount,
        time = timerLength,
        timerVisibility = showServerIsDownWidget,
        retryButtonVisibility = true,
        retryButtonIsEnabled = showVpnErrorDialog,
    )
}
