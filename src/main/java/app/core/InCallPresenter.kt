/*
 * Drives an in-call screen for a voice call with a ride's passenger. It keeps one CallUiState in
 * uiState, always changed through update with copy, and turns screen clicks and call-state changes
 * into state updates, commands on the lazily obtained CallAudioState and navigation events.
 * onAttach must run first: it obtains audioDeviceManager, subscribes to screen events, call
 * states, bridge events and the device list, and fills in the ride address. It then starts a call
 * unless one is already in progress or a missed call is recorded. Permission results return to
 * answerCall or startCall through their request codes, and dataProvider's missed-call flag follows
 * the action item shown.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import cab.snapp.call.units.call.Navigate
import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys
import cab.snapp.call.units.inCall.arch.RideAddressState
import cab.snapp.call.units.inCall.dehkhoda.InCallTexts
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class InCallPresenter :
    UnitPresenterBase<InCallPresenter, InCallRouter, InCallPresenter.InCallScreen, InCallInteractor, InCallTexts, CallDehkhodaKeys>() {

    /**
     * navigate, handleBackClick and handleRouteToMapClick all emit here from a coroutine, because
     * emit may suspend.
     */
    @Inject
    lateinit var navigationFlow: MutableSharedFlow<Navigate>

    @Inject
    lateinit var callBridgeEventCollector: FlowCollector<in CallEvent>

    @Inject
    lateinit var callAudioHandler: CallAudioHandler

    /**
     * Resolved with get() on each use, so the instance is created by the first call action or by
     * onAttach.
     */
    @Inject
    lateinit var dakal: Lazy<CallAudioState>

    /**
     * The single screen state; collectEvents in onAttach feeds screen events to an ActionCollector
     * built on this presenter.
     */
    @Inject
    lateinit var uiState: StateProducer<CallUiState, InCallEvent>

    /**
     * Both saved-state members return null, so this presenter hands no saved state or tag to the
     * base class.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String?
        get() = null

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<InCallTexts, CallDehkhodaKeys>>

    /**
     * Assigned in onAttach from callAudioHandler; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var audioDeviceManager: AudioDeviceManager

    companion object {
        /**
         * Request codes that tie permission results back to answering (1122) or placing (1123) a
         * call; both result callbacks ignore any other code.
         */
        private const val ANSWER_CALL_PERMISSION_CODE = 1122
        private const val MAKE_CALL_PERMISSION_CODE = 1123

        /**
         * Filters devices to show alarming devices and System audio type.
         * If alarmingDeviceList is notEmpty we do not show System audio type,
         * otherwise we show alarming device and system audio type.
         * @param deviceList: initial list of device that will be listed to user
         */
        fun filterDevices(deviceList: List<AudioType>): List<AudioType> {
            // Bluetooth and wired headset count as alarming. Example: [Default, Speaker, Headset]
            // becomes [Speaker, Headset], while [Default, Speaker] stays unchanged.
            val alarmingDeviceList = deviceList.filter {
                (it is AudioType.BluetoothAudioType || it == AudioType.HeadsetAudioType)
            }
            // removes DefaultAudio type if alarmingDeviceList is not empty
            return if (alarmingDeviceList.isNotEmpty()) {
                deviceList.filter { it != AudioType.DefaultAudioType }
            } else {
                deviceList
            }
        }
    }

    fun getCallTexts(): InCallTexts {
        // Reads the texts stored in the current state, so before onDehkhodaTextNotify runs it
        // returns whatever initial inCallTexts the state holds.
        return uiState.value.inCallTexts
    }

    /**
     * true maps to reject and false to hangUp; each click handler picks one.
     */
    fun rejectOrHangUp(isDecline: Boolean) {
        if (isDecline) dakal.get().reject()
        else dakal.get().hangUp()
    }

    fun startCall(missedCallHandled: Boolean) {
        // A call is placed only with the mandatory permissions and either the full-screen intent
        // permission or missedCallHandled set; both permission-result paths pass true, so after a
        // grant the full-screen check is skipped.
        if (FullScreenPermission.hasMandatoryPermissions(router) &&
            (
                FullScreenPermission.hasFullScreenIntentPermission(serviceProvider) ||
                    missedCallHandled
                )
        ) {
            dakal.get().call()

            // Clearing the flag keeps a later onAttach from showing the failed text and skipping
            // its automatic call.
            dataProvider.setMissedCall(false)
            uiState.update { it.copy(callStatus = getCallTexts().callConnecting) }
        } else {
            // The result returns through onRequestPermissionsResult or onActivityResult, which
            // retry with startCall(true).
            FullScreenPermission.requestMandatoryPermissions(router, MAKE_CALL_PERMISSION_CODE)
        }
    }

    fun answerCall() {
        // Without permissions, answering waits for the result under ANSWER_CALL_PERMISSION_CODE.
        if (!FullScreenPermission.hasMandatoryPermissions(router)) {
            FullScreenPermission.requestMandatoryPermissions(router, ANSWER_CALL_PERMISSION_CODE)
            return
        }
        // A speaker route that is already selected is shown as speaker on before the call is
        // answered.
        if (audioDeviceManager.getSelectedDevice() == AudioType.SpeakerAudioType) {
            uiState.update { it.copy(isSpeakerOn = true) }
        }

        // Also clears the missed-call flag, since OutgoingCallType is not MissedCallType.
        updateCallState(CallActionItems.OutgoingCallType)

        dakal.get().answer()
    }

    fun showFailedToConnect() {
        // MissedCallType also sets the missed-call flag in dataProvider.
        updateCallState(CallActionItems.MissedCallType)

        setStatusText(getCallTexts().callFailedToConnect)
    }

    fun navigate(navigate: Navigate) {
        interactorScope.launch {
            navigationFlow.emit(navigate)
        }
    }

    fun setStatusText(text: String) {
        uiState.update { it.copy(callStatus = text) }
    }

    fun updateCallState(callState: CallActionItems) {
        // The flag is true only for MissedCallType, so it always matches the last action item
        // shown.
        dataProvider.setMissedCall(callState is CallActionItems.MissedCallType)
        uiState.update { it.copy(callActionItem = callState) }
    }

    fun handelOnSelectedAudioType(event: InCallEvent.AudioTypeSelected) {
        val selectedAudioDevice = event.selectedAudioDevice
        // The state records the choice before the switch is attempted.
        uiState.update { it.copy(selectedAudioDevice = selectedAudioDevice) }
        audioDeviceManager.trySwitchDevice(selectedAudioDevice)
    }

    fun handleAcceptSwitchCallClick() {
        // Hides the dialog and hangs up the current call before opening the dialer with the
        // passenger's number, then leaves the screen.
        uiState.update { it.copy(isSwitchCallDialogVisible = false) }
        rejectOrHangUp(false)
        router.openDial(dataProvider.getPassenger().passengerPhoneNumber)
        navigate(Navigate.DetachInCall)
    }

    fun handleAudioTypeDialogDismissClick() {
        uiState.update { it.copy(isAudioTypeDialogVisible = false) }
    }

    fun handleBackClick() {
        interactorScope.launch {
            navigationFlow.emit(Navigate.DetachInCall)
        }
    }

    fun handleDeclineSwitchCallClick() {
        uiState.update { it.copy(isSwitchCallDialogVisible = false) }
    }

    fun handleIncomingRejectCallClick() {
        rejectOrHangUp(true)
    }

    fun handleMissedCallCancelClick() {
        navigate(Navigate.DetachInCall)
    }

    fun handleMissedCallSwitchClick() {
        router.openDial(dataProvider.getPassenger().passengerPhoneNumber)
        navigate(Navigate.DetachInCall)
    }

    fun handleOutgoingCallEnd() {
        rejectOrHangUp(false)
        // Leaves the screen only while the status still equals the connecting text; any other
        // status is left for the state-flow handlers to settle.
        if (uiState.value.callStatus == getCallTexts().callConnecting) {
            navigate(Navigate.DetachInCall)
        }
    }

    fun handleOutgoingMuteCall() {
        // Uses the value before the toggle: with isMuted false, muteLocal(true) is sent and the
        // flag then flips to true.
        dakal.get().getMediaController().muteLocal(!uiState.value.isMuted)
        uiState.update { it.copy(isMuted = !it.isMuted) }
    }

    fun handleOutgoingSwitchAudioType() {
        // Shows the dialog with the filtered list, e.g. [Default, Bluetooth] is offered as
        // [Bluetooth].
        val devices = filterDevices(audioDeviceManager.getAvailableDevices().toList())
        uiState.update { it.copy(audioDevices = devices, isAudioTypeDialogVisible = true) }
    }

    fun handleOutgoingSwitchCallClick() {
        sendEvent("VoipDriverChangeCallType")
        uiState.update { it.copy(isSwitchCallDialogVisible = true) }
    }

    fun handleRouteToMapClick() {
        // Same navigation as handleBackClick, but launched in presenterScope rather than
        // interactorScope.
        presenterScope.launch {
            navigationFlow.emit(Navigate.DetachInCall)
        }
    }

    private fun handleDakalCallingState() {
        setStatusText(getCallTexts().callCalling)
        updateCallState(CallActionItems.OutgoingCallType)
    }

    private fun handleDakalConnectingState() {
        setStatusText(getCallTexts().callConnecting)
        updateCallState(CallActionItems.OutgoingCallType)
    }

    /**
     * Connectivity loss ends the call with hangUp and sets no status text here.
     */
    internal fun handleDakalConnectivityState() {
        dakal.get().hangUp()
    }

    private fun handleDakalDisconnectState() {
        showFailedToConnect()
    }

    private fun handleDakalInCallState(state: AudioStateHolder.ActiveCallState) {
        uiState.update { it.copy(callDuration = state.duration) }
    }

    private fun handleDakalRejectedState(state: AudioStateHolder.MissedCallState) {
        // byMe is nullable: only an explicit true closes the screen, while false or null shows the
        // missed-call actions; the failed text is set in both cases.
        if (state.byMe == true) {
            navigate(Navigate.DetachInCall)
        } else {
            updateCallState(CallActionItems.MissedCallType)
        }
        setStatusText(getCallTexts().callFailedToConnect)
    }

    private fun handleDakalRingingState() {
        // Mute is reset so the screen starts unmuted whenever CallActiveState arrives.
        uiState.update { it.copy(isMuted = false) }
        updateCallState(CallActionItems.IncomingCallType)
        setStatusText(getCallTexts().callRinging)
    }

    private fun handleDakalTimeOutInCallState() {
        showFailedToConnect()
    }

    private fun handleDakalTimeOutRingingState(state: AudioStateHolder) {
        // The caller side sees the failed-to-connect state, while the other side's screen is
        // closed.
        if (state.iAmCaller()) {
            showFailedToConnect()
        } else {
            navigate(Navigate.DetachInCall)
        }
    }

    private fun onDeviceChanged(devices: List<AudioType>, selectedDevice: AudioType?) {
        // The selected device is stored unfiltered, so it can be DefaultAudioType even when the
        // list hides that type.
        val filteredDevices = filterDevices(devices)
        uiState.update { it.copy(audioDevices = filteredDevices, selectedAudioDevice = selectedDevice) }
    }

    // Switches the audio output to match the current call state
    private fun updateAudioState(state: Any?) {
        val selectedDevice = audioDeviceManager.getSelectedDevice()
        // On disconnect both dialogs close, and a speaker route is switched back to
        // DefaultAudioType with isSpeakerOn cleared.
        if (state is AudioStateHolder.Disconnected) {
            uiState.update { it.copy(isSwitchCallDialogVisible = false) }
            uiState.update { it.copy(isAudioTypeDialogVisible = false) }
            if (selectedDevice == AudioType.SpeakerAudioType) {
                uiState.update { it.copy(isSpeakerOn = false) }
                audioDeviceManager.trySwitchDevice(AudioType.DefaultAudioType)
            }
        } else if (state is AudioStateHolder && selectedDevice == null &&
            (state !is AudioStateHolder.ActiveCallState || state.duration < 0L)
        ) {
            // Reached only for an AudioStateHolder while no device is selected and the state is
            // not an active call with duration zero or more; e.g. ActiveCallState with duration 5
            // keeps routing, while Calling with no selection switches to the preferred device for
            // that state.
            val preferredDeviceForState = audioDeviceManager.getPreferredDeviceForState(state)
            audioDeviceManager.trySwitchDevice(preferredDeviceForState)
            uiState.update { it.copy(selectedAudioDevice = preferredDeviceForState) }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On success the pending action is retried with missedCallHandled true; on refusal only an
        // answer attempt becomes a failed, rejected call.
        if (listOf(ANSWER_CALL_PERMISSION_CODE, MAKE_CALL_PERMISSION_CODE).contains(requestCode)) {
            if (FullScreenPermission.hasMandatoryPermissions(router)) {
                // The audio handler is told of the grant before the call action runs.
                callAudioHandler.onPhonePermissionGranted()

                when (requestCode) {
                    ANSWER_CALL_PERMISSION_CODE -> answerCall()
                    MAKE_CALL_PERMISSION_CODE -> startCall(true)
                }
            } else {
                if (requestCode == ANSWER_CALL_PERMISSION_CODE) {
                    showFailedToConnect()
                    rejectOrHangUp(true)
                }
            }
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Must come before the collectors and updateAudioState, which all use audioDeviceManager.
        audioDeviceManager = callAudioHandler.getAudioDeviceManager()

        uiState.collectEvents(ActionCollector<InCallEvent>(this))
        // A recorded missed call starts the screen on the failed text instead of connecting.
        val statusText = if (dataProvider.hadMissedCall()) {
            getCallTexts().callFailedToConnect
        } else {
            getCallTexts().callConnecting
        }
        uiState.update { it.copy(callStatus = statusText) }

        interactorScope.launch {
            dakal.get().getBridgeEvents().collect { callBridgeEventCollector.emit(it) }
        }

        interactorScope.launch {
            // For each state, audio routing is adjusted before the matching handler updates the
            // screen; states not listed are ignored.
            dakal.get().getStateFlow().collect { state ->
                updateAudioState(state)
                when (state) {
                    is AudioStateHolder.Calling -> handleDakalCallingState()
                    is AudioStateHolder.Connecting -> handleDakalConnectingState()
                    is AudioStateHolder.ConnectivityLost -> handleDakalConnectivityState()
                    is AudioStateHolder.Disconnected -> handleDakalDisconnectState()
                    is AudioStateHolder.ActiveCallState -> handleDakalInCallState(state)
                    is AudioStateHolder.MissedCallState -> handleDakalRejectedState(state)
                    is AudioStateHolder.CallActiveState -> handleDakalRingingState()
                    is AudioStateHolder.TimeOutInCall -> handleDakalTimeOutInCallState()
                    is AudioStateHolder.RejectedCallState -> handleDakalTimeOutRingingState(state)
                    else -> Unit
                }
            }
        }

        val passengerRestData = dataProvider.getPassenger()

        // With no ride state, the address stays unset; the branches are tried in order, so
        // goingToOrigin or waitingForPassenger wins over later flags.
        dataProvider.rideState()?.let { rideState ->
            when {
                // Passenger has not boarded the ride!
                rideState.goingToOrigin || rideState.waitingForPassenger -> {
                    val address = passengerRestData.originAddress
                    val state = RideAddressState.ORIGIN
                    uiState.update { it.copy(destinationAddress = address, rideAddressState = state) }
                }
                rideState.goingToDestination -> {
                    val address = passengerRestData.firstDestinationAddress
                    val state = RideAddressState.FIRST_DESTINATION
                    uiState.update { it.copy(destinationAddress = address, rideAddressState = state) }
                }
                rideState.goingTo2ndDestination -> {
                    val address = passengerRestData.secondDestinationAddress
                    val state = RideAddressState.SECOND_DESTINATION
                    uiState.update { it.copy(destinationAddress = address, rideAddressState = state) }
                }
                // Returning to the origin shows the origin address again, the same as before
                // pickup.
                rideState.goingBackToOrigin -> {
                    val address = passengerRestData.originAddress
                    val state = RideAddressState.ORIGIN
                    uiState.update { it.copy(destinationAddress = address, rideAddressState = state) }
                }
                else ->
                    Unit
            }
        }

        interactorScope.launch {
            // Each new device list is filtered and stored together with the device selected at
            // that moment.
            audioDeviceManager.getAvailableDevicesFlow().collect { devices ->
                onDeviceChanged(devices, audioDeviceManager.getSelectedDevice())
            }
        }

        val voipState = dakal.get().getCurrentState()
        // Calls automatically unless the state is Calling, CallActiveState or ActiveCallState or a
        // missed call is recorded. E.g. Disconnected with no missed call calls; with a missed
        // call, MissedCallType is shown instead.
        if (voipState !is AudioStateHolder.Calling &&
            voipState !is AudioStateHolder.CallActiveState &&
            voipState !is AudioStateHolder.ActiveCallState &&
            !dataProvider.hadMissedCall()
        ) {
            dakal.get().call()
        } else {
            dataProvider.takeIf { it.hadMissedCall() }?.let {
                updateCallState(CallActionItems.MissedCallType)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the next attach does not start on the missed-call screen.
        dataProvider.setMissedCall(false)
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (listOf(ANSWER_CALL_PERMISSION_CODE, MAKE_CALL_PERMISSION_CODE).contains(requestCode)) {
            // Null or empty results are ignored, with no call action.
            if (grantResults.isNullOrEmpty()) return
            // Any single denial stops the flow; only an answer attempt is turned into a failed,
            // rejected call.
            if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                if (requestCode == ANSWER_CALL_PERMISSION_CODE) {
                    showFailedToConnect()
                    rejectOrHangUp(true)
                }
                return
            }
            // The full-screen permission is requested unless the call is in CallActiveState; the
            // same request code is passed so its result reaches this branch again.
            if (
                !FullScreenPermission.hasFullScreenIntentPermission(serviceProvider) &&
                dakal.get().getCurrentState() != AudioStateHolder.CallActiveState
            ) {
                FullScreenPermission.requestFullScreenIntentPermission(
                    router,
                    resourceProvider?.packageName,
                    requestCode,
                )
                return
            }

            callAudioHandler.onPhonePermissionGranted()

            when (requestCode) {
                ANSWER_CALL_PERMISSION_CODE -> answerCall()
                MAKE_CALL_PERMISSION_CODE -> startCall(true)
            }
        }
    }

    override fun onDehkhodaTextNotify(texts: InCallTexts) {
        super.onDehkhodaTextNotify(texts)

        // getCallTexts reads from here; a callStatus already set keeps its older text until
        // replaced.
        uiState.update { it.copy(inCallTexts = texts) }
    }

    interface InCallScreen : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }
}
