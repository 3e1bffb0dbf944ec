package app.core

import cab.snapp.call.units.call.model.local.CallConfigEntity
import cab.snapp.call.units.call.model.local.HeliographTopicEntity
import cab.snapp.dakal.logger.DakalLogger
import com.chuckerteam.chucker.api.ChuckerCollector
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The call's data side, shared by the call unit and its children: the call engine (made by
 * [initDakal] from the config, the signalling topics and the ride), the passenger, the ride's
 * state, the session and missed-call bookkeeping, and the call server's rating and missed-call
 * endpoints.
 */
class CallDataProvider(
    private val callAudioStateBuilder: CallAudioStateBuilder,
    private val callConfigProvider: DataProvider<CallConfigEntity>,
    private val callRepository: CallRepository,
    val chuckerCollector: ChuckerCollector,
    private val heliographTopicProvider: DataProvider<HeliographTopicEntity>,
    private val rideStateProvider: DataProvider<RideState2>,
    private val signallingAdapter: SignallingAdapter,
) : DataSourceHolder() {
    private var engine: CallAudioState? = null
    private val logListener = DakalLogToChucker(this)

    /** The call engine; made on first use when [initDakal] has not run. */
    val dakal: CallAudioState
        get() = engine ?: initDakal {}.let { engine!! }

    fun initDakal(callBackOnAuthorizeException: () -> Unit) {
        engine?.release()
        signallingAdapter.setTopics(heliographTopicProvider.provide())
        engine = callAudioStateBuilder
            .callConfig(callConfigProvider.provide())
            .rideId(passenger.rideId)
            .onAuthorizeException(callBackOnAuthorizeException)
            .build()
        DakalLogger.listener = logListener::log
    }

    val passenger: PassengerData get() = callRepository.passenger

    @JvmName("passengerData")
    fun getPassenger(): PassengerData = passenger

    fun rideState(): RideState? = rideStateProvider.provide()

    val callSessionId: String get() = callRepository.getCallSessionId()

    fun updateCallSessionId(sessionId: String) = callRepository.updateCallSessionId(sessionId)

    val missedCallsCount: Int get() = callRepository.getMissedCallsCount()

    fun updateMissedCallsCount(count: Int) = callRepository.updateMissedCallsCount(count)

    fun hadMissedCall(): Boolean = callRepository.hadMissedCall()

    fun setMissedCall(hadMissedCall: Boolean) = callRepository.setMissedCall(hadMissedCall)

    fun getHandleError(throwable: Throwable) {
        cab.snapp.dakal.logger.Error("CALL_TAG", "audio error", throwable = throwable)
    }

    /** Sent in full even when the feedback dialog closes (and its unit's scopes end) right after the answer. */
    suspend fun rateRequest(request: RateRequest) = withContext(NonCancellable) { callRepository.rateRequest(request) }

    suspend fun seenMissedCalls(rideId: String = passenger.rideId) = callRepository.seenMissedCalls(rideId)
}
