/*
 * Feeds the interactor's ride history actions to the support menu collector.
 */
package app.core

class SupportActionsSubscription(private val interactor: SupportInteractor) {
    suspend fun subscribeActions() {
        interactor.rideHistoryActions.collect(MenuActionCollector(interactor))
    }
}
