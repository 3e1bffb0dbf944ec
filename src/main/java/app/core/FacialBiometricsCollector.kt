/*
 * Handles facial biometrics unit events. Both the passkey dialog request and a back press detach
 * the unit.
 */
package app.core

import cab.snapp.driver.banning.entity.BanSource
import kotlinx.coroutines.flow.FlowCollector

class FacialBiometricsCollector(private val presenter: DashboardInteractor) : FlowCollector<FacialBiometrics> {
    override suspend fun emit(facialBiometrics: FacialBiometrics) {
        when (facialBiometrics) {
            FacialBiometrics.OPEN_PASSKEY_DIALOG -> {
                presenter.router.detachFacialBiometrics()
            }
            FacialBiometrics.ON_BACK_PRESSED -> {
                presenter.router.detachFacialBiometrics()
                // After a back press, the availability switch click event is raised again only
                // when the stored ban source is USER, and not for system bans.
                if (presenter.dataProvider.getBanSource() == BanSource.USER) {
                    presenter.handleEventOnAvailabilitySwitchClicked()
                }
            }
        }
    }
}
