package cab.snapp.driver.incentive.units.history.api

import app.core.Incentive

/** What the incentive history unit tells the incentive unit. */
sealed class IncentiveHistoryActions {
    object OnBackClicked : IncentiveHistoryActions()

    data class OnIncentiveItemClicked(val incentive: Incentive) : IncentiveHistoryActions()

    object UpdateList : IncentiveHistoryActions()

    companion object {
        /** Another name of [OnBackClicked]. */
        @JvmField
        val NAVIGATION_BACK: IncentiveHistoryActions = OnBackClicked
    }
}
