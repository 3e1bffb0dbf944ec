/*
 * Turns each action from the interactor's desireDestinationMainActions flow into interactor calls.
 * A set or cleared location becomes a Location event, ShowMyLocation updates map and button state
 * and refreshes the location, and Close detaches the screen and restores the header and footer.
 * collect suspends for as long as that flow keeps emitting.
 */
package app.core

class DesireDestinationActionsCollector(
    private val interactor: DashboardInteractor,
) {
    suspend fun collect() {
        interactor.desireDestinationMainActions.collect {
            when (it) {
                is DesireDestinationMainActionsHolder.SetLocation -> {
                    interactor.sendDesireDestinationActions(DesiredDestinationEvent.Location(it.location))
                }

                is DesireDestinationMainActionsHolder.ClearLocation -> {
                    interactor.sendDesireDestinationActions(DesiredDestinationEvent.Location(null))
                }

                DesireDestinationMainActionsHolder.ShowMyLocation -> {
                    interactor.handleStateForUpdateMap()
                    interactor.handleStateMyLocationButton(enabled = true)
                    interactor.dataProvider.refreshLocation()
                }

                DesireDestinationMainActionsHolder.Close -> {
                    interactor.router.detachDesiredDestinationMain()
                    interactor.handleStateShowHeaderFooterViews()
                }
            }
        }
    }
}
