/*
 * Suspends while collecting the interactor's incentive history actions, handing each one to a
 * HistoryEmitter.
 */
package app.core

class IncentiveHistoryCollector(private val interactor: IncentiveInteractor) {

    suspend fun collectHistoryActions() {
        interactor.incentiveHistoryActions.collect(HistoryEmitter(interactor))
    }
}
