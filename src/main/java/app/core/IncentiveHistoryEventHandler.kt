package app.core

/** Hands each event of the incentive history screen to its presenter. */
internal class IncentiveHistoryEventHandler(private val presenter: IncentiveHistoryPresenter) : suspend (IncentiveHistoryEvent) -> Unit {
    override suspend fun invoke(event: IncentiveHistoryEvent) = when (event) {
        IncentiveHistoryEvent.BackClicked -> presenter.onNavigationBackClicked()
        IncentiveHistoryEvent.TryAgain -> presenter.onTryAgain()
    }
}
