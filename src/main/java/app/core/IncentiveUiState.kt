/*
 * Immutable incentive screen state. Its defaults are an idle timer, no remaining time, a hidden
 * drawer button and default texts.
 */
package app.core

import cab.snapp.driver.incentive.units.incentive.dehkhoda.IncentiveTexts

data class IncentiveUiState(
    val incentivesState: IncentiveTimerState = IncentiveTimerState.Idle,
    val minPendingOrMaxActiveRemainingTime: Long? = null,
    val isDrawerButtonVisible: Boolean = false,
    val texts: IncentiveTexts = IncentiveTexts(),
)
