/*
 * Routes setting actions to passkey screens: creating a passkey hides the driver image tooltip
 * before attaching the create unit, while management attaches its unit directly.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class PasskeyStateCollector(private val presenter: DashboardPresenter) : FlowCollector<SettingAction> {
    override suspend fun emit(value: SettingAction) {
        when (value) {
            is SettingAction.CreatePasskey -> {
                presenter.hideDriverImageTooltip()
                presenter.router.attachCreatePasskey(value.comeFromLogin)
            }

            is SettingAction.PasskeyManagement -> {
                presenter.router.attachPasskeyManagement()
            }
        }
    }
}
