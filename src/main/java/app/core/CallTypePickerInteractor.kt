/*
 * Runs a call-type picker: screen events reach this presenter through the collector registered on
 * attach, and each action ends either as a Navigate value emitted on the shared navigation flow or
 * as a change to the UI state. The in-app call path checks permissions first and shows a
 * permission dialog when they are missing. Texts delivered through onDehkhodaTextNotify go into
 * the same state, so the screen reads both texts and dialog visibility from one state producer.
 */
package app.core

import android.os.Bundle
import cab.snapp.arch2.android.AndroidRouter
import cab.snapp.call.units.call.Navigate
import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys
import cab.snapp.call.units.callTypePicker.dehkhoda.CallTypePickerTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CallTypePickerInteractor : UnitPresenterBase<CallTypePickerInteractor, DialerPresenter, CallTypePickerInteractor.CallTypePickerScreen, CallTypePickerDataProvider, CallTypePickerTexts, CallDehkhodaKeys>() {

    interface CallTypePickerScreen : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer

        override fun onAttach()
        override fun onDetach()
    }

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<CallTypePickerTexts, CallDehkhodaKeys>>

    @Inject
    lateinit var navigationFlow: MutableSharedFlow<Navigate>

    @Inject
    lateinit var uiState: StateProducer<CallTypePickerState, CallTypePickerEvent>

    internal fun onInAppCallClick() {
        sendEvent("VoipDriverInAppCall")
        // Both the mandatory-permission check and the full-screen-intent check must pass before
        // the call is attached.
        if (hasMandatoryPermissions(router as AndroidRouter<*, *>) && hasFullScreenIntentPermission(serviceProvider)) {
            navigateTo(Navigate.AttachInCall)
        } else {
            // No navigation happens here; only the dialog flag changes, and copy keeps every other
            // state field.
            uiState.update { it.copy(isPermissionDialogVisible = true) }
        }
    }

    internal fun requestPermissions() {
        sendEvent("VoipDriverActivateCall")
        // The picker is detached before the permission request is made, and the request code lets
        // the result be matched to this picker.
        navigateTo(Navigate.DetachCallTypePicker)
        requestMandatoryPermissions(router as AndroidRouter<*, *>, CallInteractor.CALL_PICKER_MANDATORY_PERMISSIONS_REQUEST_CODE)
    }

    fun navigateTo(navigate: Navigate) {
        // Emission runs in a coroutine on presenterScope, so this returns before collectors
        // receive the value.
        presenterScope.launch {
            navigationFlow.emit(navigate)
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Passes this presenter to the event collector so that screen events can call back into
        // its methods.
        uiState.collectEvents(CallTypePickerEventCollector(this))
    }

    override fun onDehkhodaTextNotify(texts: CallTypePickerTexts) {
        super.onDehkhodaTextNotify(texts)
        uiState.update { it.copy(texts = texts) }
    }

    override val savedInstanceTag: String? = null
    override val savedInstanceState: Bundle? = null
}
