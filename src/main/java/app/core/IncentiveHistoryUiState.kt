/*
 * Holds the incentive history screen's timer state, texts and whether payment status stays hidden.
 */
package app.core

import cab.snapp.driver.incentive.units.history.dehkhoda.IncentiveHistoryTexts

data class IncentiveHistoryUiState(
    val incentivesState: IncentiveTimerState = IncentiveTimerState.Initial,
    val texts: IncentiveHistoryTexts = IncentiveHistoryTexts(),
    val shouldHideIncentivePaymentStatus: Boolean = false,
)
