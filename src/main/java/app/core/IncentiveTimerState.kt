package app.core

/** Where the incentive plans of a screen stand: not asked yet, loading, loaded, or failed. */
sealed class IncentiveTimerState {
    object Idle : IncentiveTimerState()

    object Initial : IncentiveTimerState()

    object Loading : IncentiveTimerState()

    object Empty : IncentiveTimerState()

    data class Error(val message: String?) : IncentiveTimerState()

    data class Success(val incentives: IncentiveResponseState) : IncentiveTimerState()

    data class WithIncentives(val incentives: IncentiveResponseState) : IncentiveTimerState()
}
