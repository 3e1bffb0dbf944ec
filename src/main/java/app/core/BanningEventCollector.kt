package app.core

/** Hands the ban screen's view events to its interactor. */
internal class BanningEventCollector(private val interactor: BanningFragment) : suspend (BanningAction) -> Unit {
    override suspend fun invoke(action: BanningAction) {
        when (action) {
            // Back first closes the support chat when it is open, else leaves the ban screen.
            BanningAction.CancelClick -> if (!interactor.onBackPressed()) interactor.handleCloseAction()
            BanningAction.ConfirmClick -> interactor.onConfirmButtonClickEvent()
            BanningAction.TimerFinished -> {
                interactor.state.update { it.copy(stopBanningDialogTimer = true) }
                interactor.onCompleteBlockingTimer()
            }
        }
    }
}
