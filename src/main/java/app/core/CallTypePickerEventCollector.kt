/*
 * Turns each event from the call type picker's view into an interactor call. An in-app call and a
 * permission request pass straight through. A phone call opens the dialer with the passenger's
 * number and then detaches the picker. A dismissed permission dialog only clears its flag in the
 * UI state.
 */
package app.core

import cab.snapp.call.units.call.Navigate
import kotlinx.coroutines.flow.FlowCollector

/** Routes the call type picker's events to its interactor. */
class CallTypePickerEventCollector(private val interactor: CallTypePickerInteractor) : FlowCollector<CallTypePickerEvent> {
    override suspend fun emit(value: CallTypePickerEvent) {
        when (value) {
            CallTypePickerEvent.InAppCallClick -> interactor.onInAppCallClick()
            CallTypePickerEvent.PhoneCallClick -> {
                // The dialer opens before the picker detaches, and the number is read from the
                // data provider at tap time.
                interactor.router.openDial(interactor.dataProvider.passengerPhoneNumber)
                interactor.navigateTo(Navigate.DetachCallTypePicker)
            }
            CallTypePickerEvent.RequestPermissions -> interactor.requestPermissions()
            CallTypePickerEvent.DismissPermissionDialog -> interactor.uiState.update { it.copy(isPermissionDialogVisible = false) }
            CallTypePickerEvent.Dismiss -> interactor.navigateTo(Navigate.DetachCallTypePicker)
        }
    }
}
