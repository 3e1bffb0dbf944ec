/*
 * Handles detach-passkey states for the dashboard; only the toast state acts, and every other
 * state is ignored.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class CreatePasskeyCollector(private val presenter: DashboardPresenter) : FlowCollector<DetachPasskeyState> {
    override suspend fun emit(value: DetachPasskeyState) {
        when (value) {
            is DetachPasskeyState.DetachPasskeyToastState -> {
                // The detach runs before the optional toast and the tooltip, whatever the toast
                // flag holds.
                presenter.router.detachCreatePasskey()
                if (value.visibleSuccessToast) {
                    presenter.handleShowSuccessPasskeyAction(true)
                }
                presenter.showDriverImageTooltip()
            }

            else -> {}
        }
    }
}
