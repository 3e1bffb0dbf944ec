/*
 * Handles passkey-management commands: the detach command removes the management unit and, if
 * asked, shows the success toast with false. Other commands are ignored.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class PasskeyManagementCollector(private val presenter: DashboardPresenter) :
    FlowCollector<PasskeyManagementCommand> {
    override suspend fun emit(value: PasskeyManagementCommand) {
        when (value) {
            is PasskeyManagementCommand.DetachPasskeyManagement -> {
                presenter.router.detachPasskeyManagement()
                if (value.visibleSuccessToast) {
                    presenter.handleShowSuccessPasskeyAction(false)
                }
            }

            else -> {}
        }
    }
}
