package app.core

import cab.snapp.call.units.call.Navigate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles navigation events from the callInteractor and performs the corresponding actions.
 *
 * This class is a custom [FlowCollector] that processes events of type [Navigate] and triggers
 * appropriate actions such as detaching the call type picker, showing or hiding the in-call
 * screen, dismissing the in-call map dialog or detaching the post-call feedback. It uses a
 * `when` construct to determine which action to perform based on the navigation event.
 *
 * @param callInteractor The interactor responsible for handling call-related actions.
 */

class NavigationEventHandler(private val callInteractor: CallInteractor) : FlowCollector<Navigate> {
    override suspend fun emit(value: Navigate) {
        when (value) {
            Navigate.DetachCallTypePicker -> {
                callInteractor.detachCallTypePicker()
            }

            Navigate.AttachInCall -> {
                // The picker is detached before the in-call screen is shown, so both are never
                // attached together.
                callInteractor.detachCallTypePicker()
                callInteractor.showInCall()
            }

            Navigate.DetachInCall -> {
                // The map dialog is dismissed before the in-call screen is hidden, so it is not
                // left open over the following screen.
                callInteractor.dismissInCallMapDialog()
                callInteractor.hideInCall()
            }

            Navigate.DetachPostCallFeedBack -> {
                callInteractor.router.detachPostCallFeedBack()
            }

            else -> Unit
        }
    }
}
