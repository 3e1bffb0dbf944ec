/*
 * Runs one WebRTC voice call at a time for a ride, as caller or callee. The public actions and
 * incoming signals both move the call through updateState, which publishes each state and tears
 * the media down on a final one. WebRTC callbacks are handed to a main-thread scope before they
 * touch state. One timeout job guards each waiting phase. release must come last, since it cancels
 * the scope and its collectors.
 */
package app.core

import android.content.Context
import cab.snapp.call.units.call.model.local.CallConfigEntity
import cab.snapp.dakal.logger.Info
import cab.snapp.dakal.logger.LogType
import cab.snapp.dakal.logger.Warn
import cab.snapp.dakal.model.PeerState
import cab.snapp.dakal.model.SocketState
import cab.snapp.dakal.util.connectivity.ConnectivityObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.Logging
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import java.util.UUID

/**
 * The in-app call engine ("Dakal"): one call at a time with the passenger of [rideId], signalled
 * through [signallingAdapter] and carried by a WebRTC peer connection over the config's ICE
 * servers. It goes through the [AudioStateHolder] states, which [state] replays to each new
 * collector in order (no state is skipped).
 */
class CallAudioState private constructor(
    private val context: Context,
    private val signallingAdapter: SignallingAdapter,
    private val config: CallConfigEntity?,
    private val rideId: String,
    private val onAuthorizeException: () -> Unit,
) {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the collectors and timers.
     * Main.immediate runs launched work on the main thread, and at once when it is already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * replay = 1 gives each new collector the latest state. The 64-slot buffer lets tryEmit keep
     * up with slow collectors; once it is full, tryEmit fails and that state is not emitted,
     * though currentState still changes.
     */
    private val states = MutableSharedFlow<AudioStateHolder>(replay = 1, extraBufferCapacity = 64)
    /**
     * No replay: a bridge event emitted while nobody is collecting is lost.
     */
    private val bridgeEvents = MutableSharedFlow<CallEvent>(extraBufferCapacity = 8)
    private val peerState = MutableStateFlow<PeerState?>(null)
    private val socket = MutableStateFlow(SocketState.CONNECTED)
    private val mediaController = MediaController()
    private var factory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null
    private var remoteOffer: CallSignal? = null
    /**
     * Holds this session's ICE candidates that arrive while no peer connection exists. onOffer
     * clears them, and answer adds them once the remote description is set.
     */
    private val pendingCandidates = mutableListOf<IceCandidate>()
    private var audioSource: AudioSource? = null
    private var audioTrack: AudioTrack? = null
    private var lostAtDuration = 0L
    private var timeoutJob: Job? = null
    private var timerJob: Job? = null

    /** The call's states, the current one first. */
    val state: SharedFlow<AudioStateHolder> get() = states

    /**
     * The explicit getCurrentState() below would clash with the property's default JVM getter
     * name, so the getter is renamed.
     */
    @get:JvmName("currentStateValue")
    var currentState: AudioStateHolder = AudioStateHolder.Idle
        private set

    /**
     * Set by call() or onOffer and never cleared, so after a call ends it still holds that session
     * until the next one replaces it.
     */
    var callSession: CallSession? = null
        private set

    /** The signalling channel, the network and the media connection together. */
    val connectivityState: Flow<ConnectivityState> = combine(socket, peerState) { socketState, peer ->
        ConnectivityState(socketState, ConnectivityObserver.Status.Available, peer)
    }

    /**
     * Idle is emitted first so the replay cache is never empty. Both collectors live in scope and
     * stop only when release cancels it.
     */
    init {
        states.tryEmit(AudioStateHolder.Idle)
        signallingAdapter.connect()
        scope.launch { signallingAdapter.signals.collect { onSignal(it) } }
        scope.launch { signallingAdapter.socketState.collect { socket.value = it } }
    }

    fun getStateFlow(): SharedFlow<AudioStateHolder> = state

    fun getCurrentState(): AudioStateHolder = currentState

    fun getBridgeEvents(): Flow<CallEvent> = bridgeEvents

    fun getMediaController(): MediaController = mediaController

    /**
     * Repeating the current state is ignored. A final state other than Idle (as
     * CallRoleUtils.isFinalState decides) closes the media at once and returns to Idle after
     * END_DELAY_MS; for example, Finished at time t becomes Idle at t + 1.5 s.
     */
    fun updateState(newState: AudioStateHolder) {
        if (newState == currentState) return
        Info(TAG, "state $currentState -> $newState", LogType.STATE)
        currentState = newState
        states.tryEmit(newState)
        if (CallRoleUtils.isFinalState(newState) && newState != AudioStateHolder.Idle) {
            closeConnection()
            scope.launch {
                delay(END_DELAY_MS)
                // Resets only if no other state arrived during the delay, so a call started within
                // those 1.5 s is not overwritten.
                if (currentState == newState) updateState(AudioStateHolder.Idle)
            }
        }
    }

    /** Calls the passenger of the ride. */
    fun call() {
        // A new call may start only from Idle, Finished or another final state; in any other state
        // this does nothing.
        if (currentState !in listOf(AudioStateHolder.Idle, AudioStateHolder.Finished) && !CallRoleUtils.isFinalState(currentState)) return
        val session = CallSession(UUID.randomUUID().toString(), rideId, isCaller = true)
        callSession = session
        CallRoleUtils.isCaller = true
        updateState(AudioStateHolder.Connecting)
        signallingAdapter.connect()
        val connection = createConnection(session)
        connection.createOffer(sdpObserver { offer ->
            connection.setLocalDescription(sdpObserver(), offer)
            send(CallSignal(CallSignal.OFFER, session.sessionId, rideId, DRIVER, sdp = CustomSessionDescription.from(offer)))
        }, MediaConstraints())
        // With no ackTimeout configured the wait is 10 s (delay(10000)). If the call is still
        // Connecting by then, no ACK came and the state becomes Disconnected.
        startTimeout(config?.ackTimeout ?: ACK_TIMEOUT) {
            if (currentState == AudioStateHolder.Connecting) updateState(AudioStateHolder.Disconnected)
        }
    }

    /** Answers the ringing incoming call. */
    fun answer() {
        val offer = remoteOffer ?: return
        val session = callSession ?: return
        if (currentState != AudioStateHolder.CallActiveState) return
        timeoutJob?.cancel()
        val connection = createConnection(session)
        // Duration -1 marks a call that is answered but not yet carrying media. onPeerState
        // switches it to ActiveCallState(0) when the connection reports CONNECTED.
        updateState(AudioStateHolder.ActiveCallState(-1))
        // Candidates and the answer wait for onSet, because WebRTC accepts remote candidates only
        // after the remote description is set, and createAnswer needs it too.
        connection.setRemoteDescription(sdpObserver(onSet = {
            pendingCandidates.forEach { connection.addIceCandidate(it) }
            pendingCandidates.clear()
            connection.createAnswer(sdpObserver { answer ->
                connection.setLocalDescription(sdpObserver(), answer)
                send(CallSignal(CallSignal.ANSWER, session.sessionId, rideId, DRIVER, sdp = CustomSessionDescription.from(answer)))
            }, MediaConstraints())
        }), offer.sdp!!.toSessionDescription())
    }

    /** Turns down the ringing incoming call. */
    fun reject() {
        val session = callSession ?: return
        // When the call is not ringing there is nothing to reject, so the call is ended the way
        // hangUp ends it for the current state.
        if (currentState != AudioStateHolder.CallActiveState) return hangUp()
        send(CallSignal(CallSignal.REJECT, session.sessionId, rideId, DRIVER))
        updateState(AudioStateHolder.MissedCallState(byMe = true))
    }

    /** Ends the call: gives up an unanswered one, or hangs up a live one. */
    fun hangUp() {
        // The signal sent depends on how far the call got: CANCEL before an answer, reject() while
        // ringing here, HANGUP once answered or lost. Any other state sends nothing.
        val session = callSession ?: return
        when (currentState) {
            AudioStateHolder.Connecting, AudioStateHolder.Calling -> {
                send(CallSignal(CallSignal.CANCEL, session.sessionId, rideId, DRIVER))
                updateState(AudioStateHolder.MissedCallState(byMe = true))
            }
            AudioStateHolder.CallActiveState -> reject()
            is AudioStateHolder.ActiveCallState, AudioStateHolder.ConnectivityLost -> {
                send(CallSignal(CallSignal.HANGUP, session.sessionId, rideId, DRIVER))
                updateState(AudioStateHolder.Finished)
            }
            else -> Unit
        }
    }

    fun release() {
        // hangUp runs first so the peer is told while the adapter is still up. Cancelling the
        // scope also cancels the delayed return to Idle.
        hangUp()
        closeConnection()
        factory?.dispose()
        factory = null
        signallingAdapter.release()
        scope.cancel()
    }

    private fun onSignal(signal: CallSignal) {
        // Signals for another ride are dropped; a signal with no rideId passes.
        if (signal.rideId != null && signal.rideId != rideId) return
        val session = callSession
        // OFFER is checked before the session match because an incoming call brings its own new
        // session id.
        if (signal.type == CallSignal.OFFER) return onOffer(signal)
        if (session == null || signal.sessionId != session.sessionId) return
        Info(TAG, "<-- ${signal.type}", LogType.INPUT_SIGNAL)
        when (signal.type) {
            // ACK means the callee got the offer. The wait becomes a ringing timeout (45 s by
            // default), after which the call is cancelled and marked RejectedCallState.
            CallSignal.ACK -> if (currentState == AudioStateHolder.Connecting) {
                updateState(AudioStateHolder.Calling)
                startTimeout(config?.ringingTimeout ?: RINGING_TIMEOUT) {
                    if (currentState == AudioStateHolder.Calling) {
                        send(CallSignal(CallSignal.CANCEL, session.sessionId, rideId, DRIVER))
                        updateState(AudioStateHolder.RejectedCallState)
                    }
                }
            }
            CallSignal.ANSWER -> if (currentState == AudioStateHolder.Calling || currentState == AudioStateHolder.Connecting) {
                timeoutJob?.cancel()
                updateState(AudioStateHolder.ActiveCallState(-1))
                signal.sdp?.let { peerConnection?.setRemoteDescription(sdpObserver(), it.toSessionDescription()) }
            }
            CallSignal.CANDIDATE -> signal.candidate?.let { candidate ->
                val connection = peerConnection
                if (connection != null) connection.addIceCandidate(candidate.toIceCandidate()) else pendingCandidates.add(candidate.toIceCandidate())
            }
            // REJECT or BUSY ends any call not yet in a final state as missed by the other side.
            CallSignal.REJECT, CallSignal.BUSY -> if (!CallRoleUtils.isFinalState(currentState)) {
                updateState(AudioStateHolder.MissedCallState(byMe = false))
            }
            CallSignal.CANCEL -> if (currentState == AudioStateHolder.CallActiveState) {
                updateState(AudioStateHolder.MissedCallState(byMe = false))
            }
            CallSignal.HANGUP -> if (currentState is AudioStateHolder.ActiveCallState || currentState == AudioStateHolder.ConnectivityLost) {
                updateState(AudioStateHolder.Finished)
            }
        }
    }

    /** The passenger calls: ring here until answered, turned down or given up. */
    private fun onOffer(signal: CallSignal) {
        // A second call during one in progress is refused with BUSY under the caller's session id,
        // and the current session is left untouched.
        if (currentState != AudioStateHolder.Idle && !CallRoleUtils.isFinalState(currentState)) {
            send(CallSignal(CallSignal.BUSY, signal.sessionId, rideId, DRIVER))
            return
        }
        remoteOffer = signal
        pendingCandidates.clear()
        callSession = CallSession(signal.sessionId, rideId, isCaller = false)
        CallRoleUtils.isCaller = false
        updateState(AudioStateHolder.CallActiveState)
        send(CallSignal(CallSignal.RINGING, signal.sessionId, rideId, DRIVER))
        // If not answered within ringingTimeout (45 s by default), the incoming call becomes
        // RejectedCallState and no signal is sent.
        startTimeout(config?.ringingTimeout ?: RINGING_TIMEOUT) {
            if (currentState == AudioStateHolder.CallActiveState) updateState(AudioStateHolder.RejectedCallState)
        }
    }

    private fun send(signal: CallSignal) {
        Info(TAG, "--> ${signal.type}", LogType.OUTPUT_SIGNAL)
        // A false result means the adapter had no channel. The call state is left as it is, and
        // the UI only gets a ShowCallError.
        if (!signallingAdapter.send(signal)) {
            Warn(TAG, "signal ${signal.type} not sent: no channel")
            bridgeEvents.tryEmit(CallEvent.ShowCallError(IllegalStateException("call signalling is down")))
        }
    }

    private fun startTimeout(seconds: Int, onTimeout: () -> Unit) {
        timeoutJob?.cancel()
        timeoutJob = scope.launch {
            delay(seconds * 1000L)
            onTimeout()
        }
    }

    private fun createConnection(session: CallSession): PeerConnection {
        closeConnection()
        // The factory is made, and WebRTC initialised, only for the first connection; it is then
        // reused until release disposes it.
        val peerFactory = factory ?: run {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions())
            Logging.injectLoggable(WebRtcLogListener(WebRtcLogger(enabled = true)), Logging.Severity.LS_INFO)
            PeerConnectionFactory.builder().createPeerConnectionFactory().also { factory = it }
        }
        // Entries with a null or empty url are skipped; a missing username or password becomes an
        // empty string.
        val iceServers = config?.iceServers.orEmpty().filter { !it.url.isNullOrEmpty() }.map {
            PeerConnection.IceServer.builder(it.url!!).setUsername(it.username.orEmpty()).setPassword(it.password.orEmpty()).createIceServer()
        }
        val connection = peerFactory.createPeerConnection(PeerConnection.RTCConfiguration(iceServers), PeerObserver(session))
        val source = peerFactory.createAudioSource(MediaConstraints())
        val track = peerFactory.createAudioTrack("audio0", source)
        connection.addTrack(track, listOf("stream0"))
        mediaController.track = track
        audioSource = source
        audioTrack = track
        peerConnection = connection
        peerState.value = PeerState.NEW
        return connection
    }

    /**
     * Disposes in the reverse order of createConnection: connection, then track, then source. The
     * factory and pendingCandidates are kept.
     */
    private fun closeConnection() {
        timeoutJob?.cancel()
        timerJob?.cancel()
        peerConnection?.dispose()
        peerConnection = null
        mediaController.track = null
        audioTrack?.dispose()
        audioTrack = null
        audioSource?.dispose()
        audioSource = null
    }

    /**
     * peerState always follows the report. The call state changes only for CONNECTED, FAILED or
     * DISCONNECTED, and only during a live or lost call.
     */
    private fun onPeerState(state: PeerState) {
        peerState.value = state
        when (state) {
            PeerState.CONNECTED -> if (currentState is AudioStateHolder.ActiveCallState || currentState == AudioStateHolder.ConnectivityLost) {
                // Resumes the duration: after a loss at 42 it restarts as ActiveCallState(42),
                // otherwise at 0. A fresh CallTimerCoroutine replaces any earlier timer job.
                updateState(AudioStateHolder.ActiveCallState(if (currentState == AudioStateHolder.ConnectivityLost) lostAtDuration else 0))
                timerJob?.cancel()
                timerJob = scope.launch { with(CallTimerCoroutine(this@CallAudioState)) { invoke() } }
            }
            PeerState.FAILED, PeerState.DISCONNECTED -> if (currentState is AudioStateHolder.ActiveCallState) {
                lostAtDuration = (currentState as AudioStateHolder.ActiveCallState).duration.coerceAtLeast(0)
                updateState(AudioStateHolder.ConnectivityLost)
                // If the media does not return within inCallTimeout (30 s by default), the call
                // ends as TimeOutInCall.
                startTimeout(config?.inCallTimeout ?: IN_CALL_TIMEOUT) {
                    if (currentState == AudioStateHolder.ConnectivityLost) updateState(AudioStateHolder.TimeOutInCall)
                }
            }
            else -> Unit
        }
    }

    /**
     * WebRTC calls these on its own threads; the two callbacks in use hop onto scope before
     * touching state.
     */
    private inner class PeerObserver(private val session: CallSession) : PeerConnection.Observer {
        override fun onSignalingChange(newState: PeerConnection.SignalingState) {}

        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {}

        override fun onIceConnectionReceivingChange(receiving: Boolean) {}

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {}

        override fun onIceCandidate(candidate: IceCandidate) {
            scope.launch { send(CallSignal(CallSignal.CANDIDATE, session.sessionId, rideId, DRIVER, candidate = CustomIceCandidate.from(candidate))) }
        }

        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {}

        override fun onRenegotiationNeeded() {}

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
            // Maps by constant name, so PeerState needs a constant for each PeerConnectionState
            // name; otherwise valueOf throws.
            scope.launch { onPeerState(PeerState.valueOf(newState.name)) }
        }
    }

    /**
     * Every result is moved onto scope. A create or set failure becomes a ShowCallError bridge
     * event and leaves the call state as it is.
     */
    private fun sdpObserver(onSet: () -> Unit = {}, onCreate: (SessionDescription) -> Unit = {}) = object : SdpObserver {
        override fun onCreateSuccess(sessionDescription: SessionDescription) {
            scope.launch { onCreate(sessionDescription) }
        }

        override fun onSetSuccess() {
            scope.launch { onSet() }
        }

        override fun onCreateFailure(error: String) {
            scope.launch { bridgeEvents.emit(CallEvent.ShowCallError(IllegalStateException(error))) }
        }

        override fun onSetFailure(error: String) {
            scope.launch { bridgeEvents.emit(CallEvent.ShowCallError(IllegalStateException(error))) }
        }
    }

    private fun sdpObserver(onCreate: (SessionDescription) -> Unit) = sdpObserver(onSet = {}, onCreate = onCreate)

    /** Puts a call engine together; the signalling adapter is required. */
    class Builder(private val context: Context) {
        private var signallingAdapter: SignallingAdapter? = null
        private var config: CallConfigEntity? = null
        private var rideId: String = ""
        private var onAuthorizeException: () -> Unit = {}

        fun signallingAdapter(adapter: SignallingAdapter) = apply { signallingAdapter = adapter }

        fun callConfig(config: CallConfigEntity?) = apply { this.config = config }

        fun rideId(rideId: String) = apply { this.rideId = rideId }

        fun onAuthorizeException(callback: () -> Unit) = apply { onAuthorizeException = callback }

        // requireNotNull throws IllegalArgumentException if signallingAdapter was never set. A
        // null config makes the engine use the companion's defaults.
        fun build() = CallAudioState(context, requireNotNull(signallingAdapter), config, rideId, onAuthorizeException)
    }

    /**
     * The ACK, ringing and in-call timeouts are in seconds. END_DELAY_MS is the pause before a
     * final state returns to Idle, and DRIVER is the sender role in every outgoing signal.
     */
    companion object {
        private const val TAG = "CALL_TAG"
        private const val DRIVER = "driver"
        private const val ACK_TIMEOUT = 10
        private const val RINGING_TIMEOUT = 45
        private const val IN_CALL_TIMEOUT = 30
        private const val END_DELAY_MS = 1500L
    }
}
