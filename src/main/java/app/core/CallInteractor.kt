/*
 * Drives a call screen unit by reacting to the call engine's state stream, reached through the
 * lazily provided dakal. Each state change plays or stops tones, switches audio mode and device,
 * updates the shared UI state, and rebuilds or cancels the ongoing and missed-call notifications.
 * onAttach must run first: it fetches audioDeviceManager, clears the session id, initialises the
 * engine and starts every collector in interactorScope, and onDetach releases what it acquired.
 * Notification buttons return as broadcasts routed to handleNotificationActions. Deep links and
 * permission results decide whether the in-call view or the call-type picker is attached, and
 * events for the surrounding app go out through callBridgeEventCollector.
 */
package app.core

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import cab.snapp.arch2.android.ActivityLifeCycleEvent
import cab.snapp.call.units.call.Navigate
import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys
import cab.snapp.call.units.call.dehkhoda.CallTexts
import cab.snapp.call.utils.notification.CallNotificationActionType
import cab.snapp.dakal.util.audio.api.AudioMode
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The type arguments bind this unit to its router, data provider and the text and key types of the
 * text resolver; dehkhoda and textProvider below satisfy the base class's abstract members.
 */
class CallInteractor :
    UnitPresenterBase<CallInteractor, CallScreenComponent, CallInteractor.CallRouter, CallDataProvider, CallTexts, CallDehkhodaKeys>() {
    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    /**
     * Both this and savedInstanceTag return null, so this unit offers the base class no saved
     * bundle or tag.
     */
    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String?
        get() = null

    /**
     * Screen state shared with the UI. Every update here uses copy, so only the named fields
     * change, and its action stream is consumed in onAttach.
     */
    @Inject
    lateinit var uiState: StateProducer<CallUiState, CallUiAction>

    @Inject
    lateinit var callSoundManager: CallSoundManager

    @Inject
    lateinit var proximityManager: ProximityManager

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<CallTexts, CallDehkhodaKeys>>

    @Inject
    lateinit var signallingAdapter: SignallingAdapter

    /**
     * Dagger Lazy builds the engine on its first get() and returns the same instance afterwards;
     * every call-control method reads it through get().
     */
    @Inject
    lateinit var dakal: Lazy<CallAudioState>

    /**
     * Set to true in onAttach and not reset in this class; onActive checks it so that showInCall
     * only runs once attachment has happened.
     */
    private var attached = false

    @Inject
    lateinit var callAudioHandler: CallAudioHandler
    /**
     * Assigned from callAudioHandler in onAttach; being lateinit, any audio method reached before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var audioDeviceManager: AudioDeviceManager
    /**
     * Pending delayed switch back to the default audio mode after the call goes idle. Each
     * non-idle state handler cancels it, so a new call is not dropped to the default mode while it
     * is being set up.
     */
    private var resetAudioModeJob: Job? = null

    /**
     * Navigation events for the child units
     */
    @Inject
    lateinit var navigationFlow: MutableSharedFlow<Navigate>

    /**
     * flow that publish event signal node of call lifecycle
     * */
    @Inject
    lateinit var callBridgeEventCollector: FlowCollector<CallEvent>

    /**
     * Inbound actions from the surrounding app; only CallBridgeAction.CallClick is acted on, by
     * the collector in onAttach.
     */
    @Inject
    lateinit var callBridgeActionFlow: Flow<CallBridgeAction>

    /*
     * This property has been used to handle the case where the user opens
     the activity from the lock screen and does not perform any action. */
    private var openedFromLockScreen = false

    /**
     * Attaches the in-call child and raises showInCall, so the UI flag and
     * router.isInCallAttached, which updateCallNotification reads, agree.
     */
    fun showInCall() {
        router.attachInCall()
        uiState.update { it.copy(showInCall = true) }
    }

    fun hideInCall() {
        router.detachInCall()
        uiState.update { it.copy(showInCall = false) }
    }

    /**
     * Before acceptance the engine rejects the call, and afterwards it hangs up; the notification
     * Reject action passes true and EndCall passes false.
     */
    fun endCall(isBeforeAccept: Boolean) {
        if (isBeforeAccept) {
            dakal.get().reject()
        } else {
            dakal.get().hangUp()
        }
    }

    /**
     * Closes the picker and post-call feedback if either is present, then shows the in-call view
     * only while the unit is active, so a state change arriving in the background does not attach
     * it.
     */
    fun dismissOverlays() {
        if (router.isCallTypePickerAttached()) detachCallTypePicker()
        if (router.isPostCallFeedBackAttached()) router.detachPostCallFeedBack()
        if (isActive) {
            showInCall()
        }
    }

    internal fun detachCallTypePicker() {
        if (router.isCallTypePickerAttached()) router.detachCallTypePicker()
    }

    /**
     * Tells the surrounding app, through the bridge, to close its in-call map dialog.
     */
    internal fun dismissInCallMapDialog() {
        emitCallBridgeEvent(CallEvent.OnInCallMap(false))
    }

    /**
     * The toast flag is raised only for CallActiveState and Calling, and other states leave it as
     * it was; updateCallNotification later ORs it with the in-call view check.
     */
    fun handleShowInCallToast() {
        if (dakal.get().currentState in arrayOf(
                AudioStateHolder.CallActiveState,
                AudioStateHolder.Calling
            )
        ) {
            uiState.update { it.copy(showInCallToast = true) }
        }
    }

    /**
     * Silently does nothing when serviceProvider is null.
     */
    fun cancelCallNotification(id: Int) {
        serviceProvider?.let { removeCallNotification(it, id) }
    }

    /**
     * The emit runs in a new coroutine in interactorScope, so callers never suspend, and the event
     * is not delivered if the scope is cancelled before the coroutine runs.
     */
    fun emitCallBridgeEvent(callEvent: CallEvent) {
        interactorScope.launch {
            callBridgeEventCollector.emit(callEvent)
        }
    }

    fun sendAnalyticsEvent(eventMessage: String) {
        sendEvent(ClientEvent.Event(eventMessage))
    }

    /**
     * Shared by onActivityResult and onRequestPermissionsResult once permissions are confirmed. It
     * notifies the audio handler and refreshes the foreground service, then either shows the
     * in-call view for the picker code or answers the call for 1011; any other code stops after
     * the service update.
     */
    fun onPermissionResultGranted(requestCode: Int) {
        callAudioHandler.onPhonePermissionGranted()
        updateForegroundService(router, Bundle(), 128, 12, "balydriver://open/fromLockScreen")
        when (requestCode) {
            CALL_PICKER_MANDATORY_PERMISSIONS_REQUEST_CODE -> showInCall()
            // full-screen intent permission request
            1011 -> dakal.get().answer()
        }
    }

    /**
     * Stops the connecting, calling and ringing tones together, so no transition leaves one of
     * them playing; each end-of-call state handler calls it.
     */
    fun stopCallSounds() {
        callSoundManager.stopConnecting()
        callSoundManager.stopCalling()
        callSoundManager.stopRinging()
    }

    fun updateAudioState(status: AudioStateHolder) {
        // Cancelling first keeps at most one delayed reset pending at a time.
        resetAudioModeJob?.cancel()
        if (status is AudioStateHolder.Idle) {
            // With no session id the mode resets at once. With one, for example after a call has
            // ended, the reset waits 5000 ms and is dropped if another state handler cancels it
            // first.
            if (dataProvider.callSessionId.isEmpty()) {
                audioDeviceManager.setMode(AudioMode.DEFAULT)
            } else {
                resetAudioModeJob = interactorScope.launch {
                    delay(5000)
                    audioDeviceManager.setMode(AudioMode.DEFAULT)
                }
            }
        } else {
            // CallActiveState keeps the default mode, while every other non-idle state switches to
            // AUDIO_CALL.
            audioDeviceManager.setMode(if (status is AudioStateHolder.CallActiveState) AudioMode.DEFAULT else AudioMode.AUDIO_CALL)
        }
        val isInCall = router.isInCallAttached()
        val isEnded =
            status is AudioStateHolder.ActiveCallState && status.duration >= 0
        // A device is auto-selected only when none is selected, the in-call view is detached and
        // the state is not an ActiveCallState with a duration of 0 or more; for example, Idle with
        // nothing selected tries getPreferredDeviceForState(Idle).
        if (!isInCall && !isEnded && audioDeviceManager.getSelectedDevice() == null) {
            audioDeviceManager.trySwitchDevice(audioDeviceManager.getPreferredDeviceForState(status))
        }
    }

    /**
     * Chooses which notification buttons exist for the state, then passes them to the notification
     * builder together with the full-screen permission result, whether the in-call view or toast
     * is showing, and the current texts. States outside the when get no buttons but are still
     * posted.
     */
    fun updateCallNotification(status: AudioStateHolder) {
        var acceptIntent: PendingIntent? = null
        var rejectIntent: PendingIntent? = null
        var endIntent: PendingIntent? = null
        var reCallIntent: PendingIntent? = null
        var chatIntent: PendingIntent? = null
        var notificationId = CALL_NOTIFICATION_ID

        when (status) {
            is AudioStateHolder.CallActiveState -> {
                // Each action uses its own request code because all broadcast intents share one
                // action and extras do not make PendingIntents distinct, so a shared code with
                // FLAG_UPDATE_CURRENT would let one button's extra overwrite another's.
                acceptIntent = buildActionPendingIntent(
                    requestCode = ACCEPT_CALL_REQUEST_CODE,
                    type = CallNotificationActionType.Accept,
                    intentAction = "CALL_ACCEPT_INTENT"
                )
                rejectIntent = buildActionPendingIntent(
                    requestCode = REJECTED_CALL_REQUEST_CODE,
                    type = CallNotificationActionType.Reject,
                    intentAction = "CALL_REJECTED_INTENT"
                )
            }

            is AudioStateHolder.Calling -> {
                rejectIntent = buildActionPendingIntent(
                    requestCode = REJECTED_CALL_REQUEST_CODE,
                    type = CallNotificationActionType.Reject,
                    intentAction = "CALL_REJECTED_INTENT"
                )
            }

            is AudioStateHolder.ActiveCallState -> {
                endIntent = buildActionPendingIntent(
                    requestCode = END_CALL_REQUEST_CODE,
                    type = CallNotificationActionType.EndCall,
                    intentAction = "CALL_END_INTENT"
                )
            }

            // CancelledCallState gets the same end-call button as ActiveCallState.
            AudioStateHolder.CancelledCallState -> {
                endIntent = buildActionPendingIntent(
                    requestCode = END_CALL_REQUEST_CODE,
                    type = CallNotificationActionType.EndCall,
                    intentAction = "CALL_END_INTENT"
                )
            }

            is AudioStateHolder.MissedCallState -> {
                // Missed and rejected calls post under their own id, so the ongoing-call
                // notification can be cancelled separately.
                notificationId = MISS_CALL_NOTIFICATION_ID
                reCallIntent = buildActionPendingIntent(
                    requestCode = RE_CALL_REQUEST_CODE,
                    type = CallNotificationActionType.ReCall,
                    intentAction = "CALL_AGAIN_INTENT"
                )

                // The chat button opens an activity through the deep link rather than sending a
                // broadcast, so it never reaches handleNotificationActions; it is null when
                // resourceProvider is null.
                chatIntent = resourceProvider?.run {
                    val chatIntent = Intent().setData(Uri.parse(OPEN_CHAT_DEEP_LINK))
                    getPendingIntentForActivity(
                        SEND_MESSAGE_REQUEST_CODE,
                        chatIntent,
                        getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT),
                        null
                    )
                }
            }

            AudioStateHolder.RejectedCallState -> {
                notificationId = MISS_CALL_NOTIFICATION_ID
                reCallIntent = buildActionPendingIntent(
                    requestCode = RE_CALL_REQUEST_CODE,
                    type = CallNotificationActionType.ReCall,
                    intentAction = "CALL_AGAIN_INTENT"
                )
                chatIntent = resourceProvider?.run {
                    val chatIntent = Intent().setData(Uri.parse(OPEN_CHAT_DEEP_LINK))
                    getPendingIntentForActivity(
                        SEND_MESSAGE_REQUEST_CODE,
                        chatIntent,
                        getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT),
                        null
                    )
                }
            }

            else -> {}
        }

        // Nothing is posted when serviceProvider is null.
        serviceProvider?.let {
            updateCallNotification(
                it,
                resourceProvider,
                acceptIntent,
                rejectIntent,
                endIntent,
                reCallIntent,
                chatIntent,
                status,
                FullScreenPermission.hasMandatoryPermissions(router),
                notificationId,
                router.isInCallAttached() || uiState.value.showInCallToast,
                getCallText()
            )
        }
    }

    /**
     * Only the final else branch increments the count by one and emits Dismissed. For example,
     * MissedCallState with byMe true, or with byMe null while this side is the caller, counts
     * nothing, and so does RejectedCallState when this side is the caller; MissedCallState with
     * byMe false counts as missed.
     */
    fun countMissedCall(status: AudioStateHolder) {
        // Calls ended by this side are not counted as missed calls
        if ((status is AudioStateHolder.MissedCallState) && (status.byMe == true || (status.byMe == null && iAmCaller(status)))) {
        } else if ((status is AudioStateHolder.RejectedCallState) && iAmCaller(status)) {
        } else {
            dataProvider.updateMissedCallsCount(dataProvider.missedCallsCount + 1)
            emitCallBridgeEvent(CallEvent.Dismissed)
        }
    }

    /**
     * Returns the texts last stored by onDehkhodaTextNotify, or the initial CallUiState value
     * before any have arrived.
     */
    fun getCallText() = uiState.value.callTexts

    /**
     * The screen is in front, so both notifications are cleared; the in-call view is re-shown
     * during CallActiveState, and then any pending deep link is acted on.
     */
    override fun onActive() {
        super.onActive()
        cancelCallNotification(MISS_CALL_NOTIFICATION_ID)
        cancelCallNotification(CALL_NOTIFICATION_ID)
        if (attached && dakal.get().currentState == AudioStateHolder.CallActiveState) {
            showInCall()
        }
        when (deepLink?.rawData) {
            IN_CALL_DEEP_LINK -> {
                // Only shown when a call is in progress or a missed call is recorded; otherwise
                // the deep link stays unconsumed.
                if (hasCall(dakal.get().currentState) || dataProvider.hadMissedCall()) {
                    showInCall()
                    consumeDeepLink()
                }
            }

            IN_CALL_DEEP_LINK_PERMISSION -> {
                if (FullScreenPermission.hasMandatoryPermissions(router)) {
                    showInCall()
                } else {
                    // The result with code 1011 returns through onActivityResult or
                    // onRequestPermissionsResult. The link is consumed in both branches, so the
                    // request is not repeated on the next onActive.
                    FullScreenPermission.requestMandatoryPermissions(
                        router,
                        1011
                    )
                }
                consumeDeepLink()
            }

            // Hides the in-call view so the picker is the only overlay, and logs the call-again
            // analytics event.
            CALL_PICKER_DIALOG -> {
                sendAnalyticsEvent("VoipDriverCallAgain")
                hideInCall()
                router.attachCallTypePicker()
                consumeDeepLink()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the two permission request codes are handled. Granted permissions continue in
        // onPermissionResultGranted; a denial for 1011 rejects the call, while a denial for the
        // picker code does nothing.
        if (listOf(
                1011,
                CALL_PICKER_MANDATORY_PERMISSIONS_REQUEST_CODE
            ).contains(requestCode)
        ) {
            if (FullScreenPermission.hasMandatoryPermissions(router)) {
                onPermissionResultGranted(requestCode)
            } else {
                if (requestCode == 1011) {
                    dakal.get().reject()
                }
            }
        }
    }

    /**
     * Order matters: audioDeviceManager must exist before any state collector runs, and clearing
     * the session id keeps a leftover id from delaying the idle audio reset.
     */
    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        audioDeviceManager = callAudioHandler.getAudioDeviceManager()
        dataProvider.updateCallSessionId("")
        // If the engine reports an authorization failure, the callback navigates to the login deep
        // link.
        dataProvider.initDakal(callBackOnAuthorizeException = { router.launchNavigation(Deeplinks.login) })
        attached = true
        interactorScope.launch {
            // Each state goes to one handler whose name does not always match the state:
            // CallActiveState runs handleDakalRingingState, MissedCallState runs
            // handleDakalRejectedState, and RejectedCallState runs handleDakalTimeOutRingingState.
            dakal.get().state.collect { status ->
                when (status) {
                    is AudioStateHolder.Idle -> handelDakalIdleState()
                    AudioStateHolder.Connecting -> handelDakalConnectingState()
                    AudioStateHolder.Calling -> handleDakalCallingState()
                    AudioStateHolder.CallActiveState -> handleDakalRingingState()
                    is AudioStateHolder.ActiveCallState -> handleDakalInCallState(status)
                    AudioStateHolder.CancelledCallState -> handleDakalDisconnectState()
                    is AudioStateHolder.MissedCallState -> handleDakalRejectedState(status)
                    AudioStateHolder.RejectedCallState -> handleDakalTimeOutRingingState(status)
                    AudioStateHolder.TimeOutInCall -> handleDakalTimeOutInCallState()
                    AudioStateHolder.Finished -> handleDakalFinishedState()
                    else -> Unit
                }
            }
        }
        // UI actions from the screen; any action not listed is ignored.
        uiState.collectEvents { action ->
            when (action) {
                CallUiAction.CallClick -> handleCallClick()
                CallUiAction.DetachCallTypePicker -> detachCallTypePicker()
                CallUiAction.DismissInCallMapDialog -> dismissInCallMapDialog()
                CallUiAction.ResetMissedCallCount -> resetMissedCallCount()
                else -> Unit
            }
        }

        // These collectors consume the same state flow independently, so notifications and the
        // proximity sensor follow every state change alongside the handlers above.
        interactorScope.launch {
            dakal.get().state.collect { status ->
                updateNotificationOverCallState(status)
            }
        }
        interactorScope.launch {
            dakal.get().state.collect { status ->
                shouldActivateProximitySensor(hasCall(status))
            }
        }
        // The empty handler absorbs exceptions thrown while collecting call errors, so they do not
        // propagate through interactorScope.
        val coroutineErrorHandler = CoroutineExceptionHandler { _, _ -> }
        interactorScope.launch(coroutineErrorHandler) {
            callAudioHandler.callErrosFlow.collect {
                dataProvider.getHandleError(it)
            }
        }
        // Notification button broadcasts come back to handleNotificationActions; the receiver is
        // unregistered in onDetach.
        router.registerCallBroadcastReceiver(onCallAction = this::handleNotificationActions)
        interactorScope.launch {
            // Every lifecycle event recomputes the notification from the current state, so moving
            // the activity between states posts or cancels it without any call state change.
            activityLifeCycleEvent?.collect {
                updateNotificationOverCallState(dakal.get().currentState)
            }
        }
        interactorScope.launch {
            callBridgeActionFlow.collect { action ->
                if (action is CallBridgeAction.CallClick) {
                    handleCallClick()
                }
            }
        }
        // Child units post Navigate events to this shared flow and the router carries them out.
        interactorScope.launch {
            navigationFlow.collect {
                router.navigate(it)
            }
        }
    }

    /**
     * Checks run in priority order: a locked screen consumes back with no action, then the first
     * attached overlay is closed, and only when none applies does the base class handle it.
     */
    override fun onBackPressed(): Boolean {
        return when {
            router.isScreenLocked() -> {
                true
            }
            router.isInCallAttached() -> {
                hideInCall()
                true
            }
            router.isCallTypePickerAttached() -> {
                detachCallTypePicker()
                true
            }
            router.isPostCallFeedBackAttached() -> {
                router.detachPostCallFeedBack()
                true
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Releases the engine, audio handler, broadcast receiver, sounds, proximity sensor and
     * signalling before the base class detaches.
     */
    override fun onDetach() {
        dakal.get().release()
        callAudioHandler.release()
        router.unRegisterCallBroadcastReceiver()
        callSoundManager.reset()
        proximityManager.stop()
        signallingAdapter.release()
        super.onDetach()
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        when {
            // Only a first path segment equal to the lock-screen constant is handled; the flag
            // lets the next Idle state keep the activity open instead of finishing it.
            deepLink.path1?.value == OPEN_APP_FROM_LOCK_SCREEN_DEEP_LINK -> {
                openedFromLockScreen = true
                consumeDeepLink()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are ignored. An empty result array also does nothing, and any denied
        // entry stops processing; for 1011 it also rejects the call.
        if (listOf(
                1011,
                CALL_PICKER_MANDATORY_PERMISSIONS_REQUEST_CODE
            ).contains(requestCode).not()
        ) return
        if (!grantResults.isNullOrEmpty()) {
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_DENIED) {
                    if (requestCode == 1011) {
                        dakal.get().reject()
                    }
                    return
                }
            }
            val fullScreenIntentPermission = FullScreenPermission.hasFullScreenIntentPermission(
                serviceProvider
            )
            val ongoingCall = dakal.get().currentState == AudioStateHolder.CallActiveState
            // With every permission granted, a missing full-screen intent permission triggers a
            // further request using the same code, unless the state is CallActiveState, in which
            // case onPermissionResultGranted runs at once.
            if (!fullScreenIntentPermission && !ongoingCall) {
                FullScreenPermission.requestFullScreenIntentPermission(
                    router,
                    resourceProvider?.packageName,
                    requestCode
                )
            } else {
                onPermissionResultGranted(requestCode)
            }
        }
    }

    /**
     * Stores the new texts in the UI state, so getCallText and the next notification use them.
     */
    override fun onDehkhodaTextNotify(texts: CallTexts) {
        super.onDehkhodaTextNotify(texts)
        uiState.update { it.copy(callTexts = texts) }
    }

    /**
     * With a call in progress it returns to the in-call view; otherwise it opens the picker to
     * start one.
     */
    private fun handleCallClick() {
        if (hasCall(dakal.get().currentState)) {
            dismissOverlays()
        } else {
            router.attachCallTypePicker()
        }
    }

    private fun handelDakalConnectingState() {
        resetAudioModeJob?.cancel()
        callSoundManager.playConnecting()
        sendAnalyticsEvent("VoipDriverConnectingState")
    }

    /**
     * Clears the duration and calling flag. If the activity was opened from the lock screen, or
     * the screen is not locked, it only resets that flag; otherwise it hides the in-call view and
     * finishes the activity.
     */
    private fun handelDakalIdleState() {
        updateAudioState(dakal.get().currentState)
        uiState.update { it.copy(timeDuration = null, isCalling = false) }
        if (openedFromLockScreen || !router.isScreenLocked()) {
            openedFromLockScreen = false
        } else {
            hideInCall()
            router.finishActivity()
        }
    }

    /**
     * Clears the missed-call flag and records the session id (empty if there is none), which later
     * makes the idle audio reset wait. isCalling is true only while the in-call view is hidden.
     */
    private fun handleDakalCallingState() {
        resetAudioModeJob?.cancel()
        dataProvider.setMissedCall(false)
        callSoundManager.playCalling()
        uiState.update { it.copy(timeDuration = null, isCalling = router.isInCallAttached().not()) }
        dataProvider.updateCallSessionId(dakal.get().callSession?.sessionId ?: "")
        sendAnalyticsEvent("VoipDriverCallingState")
    }

    private fun handleDakalDisconnectState() {
        callSoundManager.playDisconnected()
        stopCallSounds()
    }

    private fun handleDakalFinishedState() {
        stopCallSounds()
        dismissInCallMapDialog()
        hideInCall()
        router.attachPostCallFeedBack()
    }

    /**
     * A duration of 0 with the speaker selected switches back to the default device. A duration of
     * 0 or more resets sounds, and a negative one plays the connected tone. For example, a
     * duration of 75 is formatted as "01:15".
     */
    private fun handleDakalInCallState(status: AudioStateHolder.ActiveCallState) {
        val shouldResetDevice =
            status.duration == 0L && audioDeviceManager.getSelectedDevice() == AudioType.SpeakerAudioType
        if (status.duration >= 0) callSoundManager.reset() else callSoundManager.playConnected()
        if (shouldResetDevice) {
            audioDeviceManager.trySwitchDevice(AudioType.DefaultAudioType)
        }
        val isInCall = router.isInCallAttached()
        val durationText = DateUtils.formatElapsedTime(status.duration)
        uiState.update {
            it.copy(
                timeDuration = durationText,
                isCalling = isInCall.not()
            )
        }
        dataProvider.updateCallSessionId(dakal.get().callSession?.sessionId ?: "")
    }

    /**
     * Only MissedCallState is routed here from onAttach, so the cast holds. The busy tone plays
     * when byMe is false, or null while this side is the caller.
     */
    private fun handleDakalRejectedState(status: AudioStateHolder) {
        stopCallSounds()
        val missedCallByMe = (status as AudioStateHolder.MissedCallState).byMe
        if (missedCallByMe == false || (missedCallByMe == null && iAmCaller(status))) {
            callSoundManager.playBusy()
        }
        countMissedCall(status)
        // Cancel analytics are sent only when byMe is true and this side is the caller, split by
        // the ride's goingToOrigin flag; nothing is sent without a ride state.
        if (missedCallByMe == true && iAmCaller(status)) {
            dataProvider.rideState()?.let {
                if (it.goingToOrigin) {
                    sendEvent("VoipDriverCancelCallBeforeArrive")
                } else {
                    sendEvent("VoipDriverCancelCallAfterArrive")
                }
            }
        }
    }

    /**
     * Clears overlays, selects the preferred device for CallActiveState, plays the ringing tone
     * and records the session id.
     */
    private fun handleDakalRingingState() {
        resetAudioModeJob?.cancel()
        dismissOverlays()
        val deviceType = audioDeviceManager.getPreferredDeviceForState(AudioStateHolder.CallActiveState)
        audioDeviceManager.trySwitchDevice(deviceType)
        callSoundManager.playRinging()
        dataProvider.updateCallSessionId(dakal.get().callSession?.sessionId ?: "")
        sendAnalyticsEvent("VoipDriverRingingState")
    }

    private fun handleDakalTimeOutInCallState() {
        stopCallSounds()
    }

    /**
     * Unlike the missed-call handler, this plays no busy tone before counting.
     */
    private fun handleDakalTimeOutRingingState(status: AudioStateHolder) {
        stopCallSounds()
        countMissedCall(status)
    }

    /**
     * Accept stops the ringing tone before answering. Reject and EndCall end the call and cancel
     * the ongoing notification, and SendMessage only cancels it.
     */
    private fun handleNotificationActions(actionType: CallNotificationActionType) {
        when (actionType) {
            CallNotificationActionType.Accept -> {
                callSoundManager.stopRinging()
                dakal.get().answer()
            }

            CallNotificationActionType.ReCall -> {
                sendAnalyticsEvent("VoipDriverCallAgain")
                dakal.get().call()
            }

            CallNotificationActionType.Reject -> {
                endCall(true)
                cancelCallNotification(CALL_NOTIFICATION_ID)
            }

            CallNotificationActionType.EndCall -> {
                endCall(false)
                cancelCallNotification(CALL_NOTIFICATION_ID)
            }

            CallNotificationActionType.SendMessage -> {
                cancelCallNotification(CALL_NOTIFICATION_ID)
            }
        }
    }

    internal fun updateNotificationOverCallState(status: AudioStateHolder) {
        // Notifications are posted only while the unit is inactive and the activity is not PAUSED;
        // in every other case the ongoing notification is cancelled.
        if (!isActive && activityLifeCycleEvent?.value != ActivityLifeCycleEvent.PAUSED) {
            if (status is AudioStateHolder.MissedCallState && (status.byMe == false || (status.byMe == null && iAmCaller(status)))) {
                cancelCallNotification(MISS_CALL_NOTIFICATION_ID)
                updateCallNotification(status)
            } else if (status is AudioStateHolder.RejectedCallState ||
                (status is AudioStateHolder.MissedCallState && (status.byMe == false || (status.byMe == null && !iAmCaller(status))))
            ) {
                cancelCallNotification(MISS_CALL_NOTIFICATION_ID)
                updateCallNotification(status)
            } else {
                // MissedCallState with byMe true matches neither branch above and, not being
                // listed here, only cancels the ongoing notification.
                when (status) {
                    is AudioStateHolder.CallActiveState,
                    is AudioStateHolder.ActiveCallState,
                    is AudioStateHolder.CancelledCallState,
                    is AudioStateHolder.Calling,
                    -> {
                        cancelCallNotification(MISS_CALL_NOTIFICATION_ID)
                        updateCallNotification(status)
                    }
                    else -> {
                        cancelCallNotification(CALL_NOTIFICATION_ID)
                    }
                }
            }
        } else {
            cancelCallNotification(CALL_NOTIFICATION_ID)
        }
    }

    /**
     * All action intents share one action string and are limited to this package, and the button
     * type travels as an extra keyed by intentAction. Returns null when resourceProvider is null.
     */
    private fun buildActionPendingIntent(
        requestCode: Int,
        type: CallNotificationActionType,
        intentAction: String,
    ): PendingIntent? {
        val intent = Intent().apply {
            action = "CALL_NOTIFICATION_ACTION_INTENT"
            setPackage(resourceProvider?.packageName)
            putExtra(intentAction, type)
        }
        val pendingIntent = resourceProvider?.getPendingIntentForBroadcastReceiver(
            requestCode, intent,
            getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        return pendingIntent
    }

    /**
     * Zeroes the local count at once, marks missed calls as seen in a coroutine whose errors are
     * ignored, and emits Dismissed.
     */
    private fun resetMissedCallCount() {
        dataProvider.updateMissedCallsCount(0)
        interactorScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            dataProvider.seenMissedCalls()
        }
        emitCallBridgeEvent(CallEvent.Dismissed)
    }

    private fun shouldActivateProximitySensor(shouldActivate: Boolean) {
        if (shouldActivate.not()) {
            proximityManager.stop()
        } else {
            proximityManager.start()
        }
    }

    /**
     * True for Calling, CallActiveState and ActiveCallState; it gates the proximity sensor,
     * handleCallClick and the in-call deep link.
     */
    internal fun hasCall(currentState: AudioStateHolder): Boolean {
        return currentState is AudioStateHolder.Calling ||
                currentState is AudioStateHolder.CallActiveState ||
                currentState is AudioStateHolder.ActiveCallState
    }

    /**
     * Restates the ComposeUnitView members as the router type for this unit.
     */
    interface CallRouter : ComposeUnitView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }

    /**
     * The in-call, permission and picker links are compared with the whole raw deep link in
     * onActive, while the lock-screen constant is compared only with the first path segment in
     * onNewDeepLink.
     */
    companion object {
        const val OPEN_APP_FROM_LOCK_SCREEN_DEEP_LINK = "fromLockScreen"
        const val OPEN_CHAT_DEEP_LINK = "balydriver://open/chat"
        const val OPEN_APP_DEEP_LINK = "balydriver://open"
        const val IN_CALL_DEEP_LINK = "balydriver://open/incall"
        const val IN_CALL_DEEP_LINK_PERMISSION = "balydriver://open/incall/permission"
        const val CALL_PICKER_DIALOG = "balydriver://open/callPickerDialog"
        /**
         * Shares its handling with request code 1011 in onActivityResult and
         * onRequestPermissionsResult.
         */
        const val CALL_PICKER_MANDATORY_PERMISSIONS_REQUEST_CODE = 1010
        /**
         * The ongoing-call and missed-call notifications use separate ids, so either can be
         * cancelled without the other.
         */
        const val CALL_NOTIFICATION_ID = 1001
        const val MISS_CALL_NOTIFICATION_ID = 1002
    }
}
