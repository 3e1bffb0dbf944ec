package app.core

/** Opens the QE switcher on the saved endpoint, with [uiMode] preselected; [kind] tells the call sites apart. */
class QeDialogUpdater(val kind: Int, private val presenter: RootPresenter, private val uiMode: UiMode) : (RootUiState) -> RootUiState {
    override fun invoke(state: RootUiState) = state.copy(
        qeDialogVisibility = true,
        dynamicEndpointEntity = presenter.dynamicEndpointsManager.getDefault().copy(uiMode = uiMode),
    )
}
