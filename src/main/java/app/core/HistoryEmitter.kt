/*
 * Reacts to incentive history actions: on NAVIGATION_BACK it casts the interactor's router to
 * IncentiveRouter and detaches incentive history, and it ignores every other action.
 */
package app.core

import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions
import kotlinx.coroutines.flow.FlowCollector

class HistoryEmitter(private val interactor: IncentiveInteractor) : FlowCollector<IncentiveHistoryActions> {
    override suspend fun emit(value: IncentiveHistoryActions) {
        if (value == IncentiveHistoryActions.NAVIGATION_BACK) {
            (interactor.router as IncentiveRouter).detachIncentiveHistory()
        }
    }
}
