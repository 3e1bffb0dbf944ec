package app.core

/**
 * Turns the traffic-plan licence the other way. The answer's licence state picks the message: 1
 * (traffic plan, which takes pollution control with it) or 2 (pollution control only).
 */
class TrafficSwitchCoroutine(
    private val presenter: DashboardPresenter,
) {
    suspend operator fun invoke() {
        with(presenter) {
            val result = dataProvider.updateTrafficControlOfferAbility(!dataProvider.canReceiveTrafficControlOffers) ?: return
            when (result.trafficLicenseState) {
                1 -> handleStateShowBothTrafficEnabledMessage()
                2 -> handleStateShowTarhTrafficDisabledMessage()
            }
        }
    }
}
