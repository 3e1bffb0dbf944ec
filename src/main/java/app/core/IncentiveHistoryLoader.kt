/*
 * Sets the history state to Loading, fetches the ended plans, then sets Empty for an empty result
 * or Success with the plans; a fetch that throws ends the call before the second update.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** Loads the ended incentive plans into the history screen's state. */
internal class IncentiveHistoryLoader(private val presenter: IncentiveHistoryPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.uiState.update { it.copy(incentivesState = IncentiveTimerState.Loading) }
        val incentives = presenter.incentiveRepository.fetchIncentiveHistories()
        presenter.uiState.update {
            it.copy(incentivesState = if (incentives.isEmpty()) IncentiveTimerState.Empty else IncentiveTimerState.Success(incentives))
        }
    }
}
