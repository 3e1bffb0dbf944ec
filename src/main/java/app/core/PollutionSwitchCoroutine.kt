/*
 * Flips whether the dashboard may receive pollution-control offers: it asks the data provider for
 * the opposite of the current flag. A returned state of 0 shows the disabled message, 2 shows the
 * enabled message, and any other value shows nothing. A null response throws NullPointerException.
 */
package app.core

class PollutionSwitchCoroutine(
    private val presenter: DashboardPresenter,
) {
    suspend operator fun invoke() {
        with(presenter) {
            with(dataProvider) {
                val targetTrafficState = !canReceivePollutionControlOffers
                (updatePollutionControlOfferAbility(targetTrafficState)
                    ?: throw NullPointerException("TrafficLicenseResponse must not be null")).also {
                    when (it.trafficLicenseState) {
                        0 -> handleStateShowPollutionTrafficDisabledMessage()
                        2 -> handleStateShowPollutionTrafficEnabledMessage()
                    }
                }
            }
        }
    }
}
