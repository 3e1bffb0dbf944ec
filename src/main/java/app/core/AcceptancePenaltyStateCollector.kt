package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows what the ride units report about refused offers: the ban and deprioritize modals, and the
 * acceptance information.
 */
class AcceptancePenaltyStateCollector(private val presenter: DashboardPresenter) : FlowCollector<AcceptancePenaltyState> {
    override suspend fun emit(value: AcceptancePenaltyState) {
        when (value) {
            is AcceptancePenaltyState.Banned -> value.penalty?.let { presenter.handleStateShowBannModal(it) }
            is AcceptancePenaltyState.Deprioritized -> value.penalty?.let { presenter.handleStateShowDeprioritizeModal(it) }
            is AcceptancePenaltyState.Show -> presenter.handleStateShowInformationModal(value.config, value.forceShow)
        }
    }
}
