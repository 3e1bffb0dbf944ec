package app.core

import cab.snapp.driver.incentive.units.history.dehkhoda.IncentiveHistoryTexts

/** The incentive history screen's state changes. */
internal sealed class IncentiveHistoryUpdate : (IncentiveHistoryUiState) -> IncentiveHistoryUiState {
    /** On attach: whether the payment status of each plan is hidden, as the config says. */
    class Initialize(private val presenter: IncentiveHistoryPresenter) : IncentiveHistoryUpdate() {
        override fun invoke(state: IncentiveHistoryUiState) =
            state.copy(shouldHideIncentivePaymentStatus = presenter.dataProvider?.shouldHideIncentivePaymentStatus ?: false)
    }

    class UpdateTextResolver(private val texts: IncentiveHistoryTexts) : IncentiveHistoryUpdate() {
        override fun invoke(state: IncentiveHistoryUiState) = state.copy(texts = texts)
    }
}
