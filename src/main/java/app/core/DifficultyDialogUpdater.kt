package app.core

/** Shows the internet-difficulty dialog, with the VPN hint when [isVpnConnected]; [kind] tells the call sites apart. */
class DifficultyDialogUpdater(private val isVpnConnected: Boolean, val kind: Int) : (RootUiState) -> RootUiState {
    override fun invoke(state: RootUiState) =
        state.copy(internetAccessDifficultyDialogVisibility = true, isVpnConnected = isVpnConnected)
}
