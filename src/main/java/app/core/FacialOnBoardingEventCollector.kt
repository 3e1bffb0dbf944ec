/*
 * Routes each on-boarding event: a confirmation goes to the data provider, and a navigation
 * request is emitted on the face check's step channel.
 */
package app.core

/** Handles the on-boarding page's events. */
class FacialOnBoardingEventCollector(private val presenter: FacialOnBoardingFragment) : suspend (OnBoardingEvent) -> Unit {
    override suspend fun invoke(event: OnBoardingEvent) {
        when (event) {
            is OnBoardingEvent.ConfirmShowingOnBoardingPage -> presenter.dataProvider.confirmShowingOnBoardingPage(event.confirmed)
            is OnBoardingEvent.NavigationAction -> presenter.facialLocalNavigationAction.emit(event.action)
        }
    }
}
