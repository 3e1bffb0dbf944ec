/*
 * Invoking it emits the stored penalty event, wrapped as a Deprioritized state, into the
 * interactor's acceptance-penalty flow.
 */
package app.core

class HandlePenaltyDeprioritizeCollector(
    private val interactor: app.core.OnlineInteractor,
    private val penaltyEvent: DialogData2
) {
    suspend operator fun invoke() {
        interactor.acceptancePenaltyStateFlow.emit(
            app.core.AcceptancePenaltyState.Deprioritized(penaltyEvent)
        )
    }
}
