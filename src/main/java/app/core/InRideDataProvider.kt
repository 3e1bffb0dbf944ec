package app.core

import android.location.Location
import cab.snapp.cheetah_module.RideState
import cab.snapp.cheetah_module.model.UserType
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationPreviewItemEntity
import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview.FareReviewItem
import cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview.FareReviewResponse
import cab.snapp.driver.ride.models.entities.ride.RideInfoMapper
import cab.snapp.driver.ride.models.entities.ride.RidePriceCalculationType
import cab.snapp.driver.ride.units.inride.network.BalyNetworkInRideApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class InRideDataProvider @Inject constructor() : DataSourceHolder() {

    /**
     * Fetches active rides straight from the service with no current-ride lookup, so unlike the
     * ride-scoped calls below it runs even when the repository holds no ride.
     */
    suspend fun activeRides(): ActiveRidesResponse {
        return withDispatcherAndErrorHandler { inRideApiService.ride() }
    }

    suspend fun cancelFareReview(): BaseResponse? {
        // When no current ride or ride id exists, no request is sent and null is returned; the
        // same pattern is used by every ride-scoped request in this class.
        return rideRepository.getRide()?.getRideId()?.let { currentRideId ->
            withDispatcherAndErrorHandler {
                inRideApiService.cancelFareReview(currentRideId)
            }.also {
                // Runs only after the request returns, so a request that throws leaves the
                // ongoing-ticket flag as it was; the setter republishes the whole support entity.
                hasOnGoingTicket = false
            }
        }
    }

    suspend fun cancelRide(): CancelRideResponse? {
        return rideRepository.getRide()?.getRideId()?.let { currentRideId ->
            withDispatcherAndErrorHandler {
                inRideApiService.getCancelRide(currentRideId)
            }.also {
                // The ban applies only when the response carries a non-blank reason and no next
                // ride is queued. For example, reason "x" with a next ride present means no ban,
                // while the same reason with no next ride means ban.
                if (!it.getBanningReason().isNullOrBlank() && rideRepository.getNextRide() == null) {
                    banningRepository.ban(it.getBanningReason())
                }
            }
        }
    }

    suspend fun checkCallAvailability(): Boolean? {
        return rideRepository.getCallAvailability()
    }

    fun clearChatData() {
        cheetah.forceClearData()
    }

    suspend fun confirmChangeDestination(): BaseResponse? {
        return rideRepository.getRide()?.getRideId()?.let { rideId ->
            withDispatcherAndErrorHandler {
                inRideApiService.acceptChangeDestination(rideId)
            }
        }
    }

    suspend fun fetchCancelReasons(): CancelReasonList? {
        return rideRepository.getRide()?.getRideId()?.let { rideId ->
            withDispatcherAndErrorHandler {
                inRideApiService.getCancelRideReasons(rideId)
            }
        }
    }

    suspend fun fetchCancellationHeadsUp(): CancellationHeadsUpData? {
        return rideRepository.getRide()?.getRideId()?.let { rideId ->
            withDispatcherAndErrorHandler {
                inRideApiService.getCancellationHeadsUpData(rideId)
            }
        }
    }

    suspend fun fetchFareReviewReasons(): FareReviewResponse {
        return withDispatcherAndErrorHandler {
            inRideApiService.getFareReviewReasons()
        }.also {
            fareReviewResponse = it
        }
    }

    suspend fun getRideReceipt(): RideReceipt? {
        return rideRepository.getRide()?.getRideId()?.let { rideId ->
            withDispatcherAndErrorHandler {
                inRideApiService.getRideReceipt(rideId)
            }.also {
                // Options are written back only when the receipt includes them; a receipt without
                // options leaves the stored options unchanged instead of clearing them.
                it.getRideOptions()?.let { options -> rideRepository.setOptions(options) }
            }
        }
    }

    fun handleNewMessage(hasNewMessage: (Boolean) -> Unit) {
        // With no current ride the non-null assertion throws before the chat call, and runCatching
        // swallows that, so the callback is never invoked; any exception from the chat call is
        // dropped the same way.
        runCatching { cheetah.hasUnreadMessages(currentRideId!!, hasNewMessage) }
    }

    fun initChat() {
        val currentRide = rideRepository.getRide()
        val driver = ChatUser(UserType.DRIVER)
        // Reads the ride a second time, so the passenger name may be null and the id falls back to
        // an empty string when there is no current ride.
        val passenger =
            ChatUser(UserType.PASSENGER, rideRepository.getRide()?.getPassengerName())
        cheetah.initMessagingForRide(currentRide?.getRideId() ?: "", driver, passenger)
    }

    fun lastNotificationUpdates(): Flow<NotificationPreviewItemEntity?> {
        // hide() stops collectors from casting back to the underlying source and pushing values;
        // asFlow subscribes on each collection.
        return notificationRepository.getLastNotificationEntity().hide().asFlow()
    }

    fun locationUpdates(): Flow<Location> {
        return locationUtil.getLocation().asFlow()
    }

    fun onActiveChat() {
        cheetah.onActive()
    }

    fun onInactiveChat() {
        cheetah.onInactive()
    }

    fun reConfigureCurrentState(stateEntity: RideStateEntity?) {
        stateEntity?.let {
            // A non-null entity replaces the current state.
            stateRepository.getStateEntity().accept(it)
        } ?: run {
            // With null, the current value is pushed again so observers re-run on unchanged state;
            // this requires the state source to already hold a value, or the non-null assertion
            // throws.
            stateRepository.getStateEntity()
                .accept(stateRepository.getStateEntity().value!!)
        }
    }

    fun refreshLocation() {
        locationUtil.refreshLocation()
    }

    suspend fun rejectChangeDestination(): BaseResponse? {
        return rideRepository.getRide()?.getRideId()?.let { rideId ->
            withDispatcherAndErrorHandler {
                inRideApiService.rejectChangeDestination(rideId)
            }
        }
    }

    fun removePreview() {
        notificationRepository.seenLastPreview()
    }

    fun removeRideOption() {
        rideRepository.setOptions(null)
    }

    fun resetCallAvailability() {
        rideRepository.resetCallAvailability()
    }

    fun resetRetryDelayTime() {
        saveNewRetryDelayTime(INITIAL_RIDE_API_RETRY_DELAY_TIME)
    }

    suspend fun reviewFare(fareReviewIds: List<FareReviewItem?>): BaseResponse? {
        // Null items map to null codes, so the list keeps its length: [itemA, null] becomes
        // [codeA, null].
        val mappedFareReviewList = fareReviewIds.map { it?.getCode() }
        return rideRepository.getRide()?.getRideId()?.let { rideId ->
            (withDispatcherAndErrorHandler {
                inRideApiService.fareReview(rideId, FareReviewRequest(mappedFareReviewList))
            }).also {
                // Marks a ticket as open only after the review request returns; cancelFareReview
                // clears it again.
                hasOnGoingTicket = true
            }
        }
    }

    fun rideDataUpdates(): Flow<RideInfoMapper?> {
        return rideRepository.getRideEntity().hide().asFlow()
    }

    fun saveNewRetryDelayTime(delayTime: Long) {
        // Persists the delay read back by currentDelayTime; resetRetryDelayTime writes the initial
        // value through here.
        sharedPreferences.put(RIDE_API_RETRY_DELAY_TIME_KEY, delayTime)
    }

    suspend fun sendCancelReason(reasonID: Int): BaseResponse? {
        return rideRepository.getRide()?.getRideId()?.let { rideId ->
            withDispatcherAndErrorHandler {
                inRideApiService.sendCancelReason(rideId, reasonID)
            }
        }
    }

    fun stateUpdates(): Flow<RideStateEntity?> {
        return stateRepository.getStateEntity().hide().asFlow()
    }

    fun updateMissedCallsCount(missedCallsCount: Int) {
        // Uses the same key that missedCallsCount reads, so the two must stay in step.
        sharedPreferences.put("IN_APP_MISSED_CALL_COUNT", missedCallsCount)
    }

    fun updateNextRideOptions(options: RideOptionsResponse) {
        rideRepository.setNextOptions(options)
    }

    fun updateRideOptions(options: RideOptionsResponse) {
        rideRepository.setOptions(options)
    }

    fun updateRideStateForChat() {
        // Nothing is sent when there is no state or no current ride id.
        stateRepository.getStateEntity().value?.let { state ->
            currentRideId?.let { rideId ->
                when {
                    state.goingToOrigin -> cheetah.changeRideState(
                        rideId,
                        RideState.ACCEPTED
                    )
                    state.waitingForPassenger -> cheetah.changeRideState(
                        rideId,
                        RideState.ARRIVED
                    )
                    state.goingToDestination -> cheetah.changeRideState(
                        rideId,
                        RideState.BOARDED
                    )
                    // Second-destination and return-to-origin legs are reported as BOARDED, the
                    // same as the first destination.
                    state.goingTo2ndDestination -> cheetah.changeRideState(
                        rideId,
                        RideState.BOARDED
                    )
                    state.goingBackToOrigin -> cheetah.changeRideState(
                        rideId,
                        RideState.BOARDED
                    )
                }
            }
        }
    }

    // region Properties
    @Inject
    lateinit var banningRepository: BanningRepository

    @Inject
    lateinit var cheetah: Cheetah

    @Inject
    lateinit var configManagerApi: ConfigManagerApi

    @Inject
    lateinit var inRideApiService: BalyNetworkInRideApiService

    @Inject
    lateinit var inRideSupportRepository: InRideSupportManager

    @Inject
    lateinit var locationUtil: LocationUtil

    @Inject
    lateinit var mqttConnection: MqttConnection

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var rideRepository: RideRepository

    @Inject
    lateinit var sharedPreferences: SharedPreferencesManager

    @Inject
    lateinit var stateRepository: RideStateMachine

    /**
     * Null when the support entity has no value yet; the two setters below also read this to carry
     * the number over into each new entity.
     */
    val callCenterNumber: String?
        get() = inRideSupportRepository.getInRideSupportEntity().value?.getCallCenterNumber()

    /**
     * Falls back to false when the config manager has no ABTestBean entity.
     */
    val cancellationHeadsUpFlag: Boolean
        get() = configManagerApi.getEntity(
                ABTestBean::class,
                ::ABTestBean
        )?.cancellationHeadsUp ?: false

    val currentDelayTime: Long
        get() = sharedPreferences.get(RIDE_API_RETRY_DELAY_TIME_KEY) ?: INITIAL_RIDE_API_RETRY_DELAY_TIME

    val currentRideId: String?
        get() = rideRepository.getRide()?.getRideId()

    val currentRideOption: RideOptionsResponse?
        get() = rideRepository.getRide()?.getSnappDriverRideOptions()

    /**
     * Returns a default entity instead of null, so callers always get a state object.
     */
    val currentState: RideStateEntity
        get() = stateRepository.getStateEntity().value ?: RideStateEntity()

    val driverName: String?
        get() = profileRepository.getDriverName()

    val dynamicCommissionABTests: DynamicCommissionABTests
        get() = rideRepository.getDynamicCommissionABTests()!!

    /**
     * Reading and writing both go through the support entity, which keeps callCenterNumber,
     * hasOnGoingTicket and fareReviewResponse together.
     */
    var fareReviewResponse: FareReviewResponse?
        get() = inRideSupportRepository.getInRideSupportEntity().value?.getFareReviewResponse()
        set(value) {
            // Assigning null is ignored, so this property cannot be cleared through the setter.
            value?.let {
                inRideSupportRepository.getInRideSupportEntity()
                    .accept(
                        InRideSupportEntity(
                            callCenterNumber = callCenterNumber,
                            hasOnGoingTicket = hasOnGoingTicket,
                            fareReviewResponse = value
                        )
                    )
            }
        }

    var hasOnGoingTicket: Boolean
        get() = inRideSupportRepository.getInRideSupportEntity().value?.getHasOnGoingTicket() ?: false
        set(value) {
            // Builds a new entity from the current call center number and fare review response
            // plus the new flag. This is a read-then-publish step, so a concurrent write to the
            // entity between the reads and accept would be overwritten.
            inRideSupportRepository.getInRideSupportEntity()
                .accept(
                    InRideSupportEntity(
                        callCenterNumber = callCenterNumber,
                        hasOnGoingTicket = value,
                        fareReviewResponse = fareReviewResponse
                    )
                )
        }

    val hasSecondDestination: Boolean
        get() = rideRepository.getRide()?.getSnappDriverRideOptions()?.getExtraDestination() != null

    val isCallAvailable: Boolean?
        get() = rideRepository.callAvailability

    val isChatEnabledInRide: Boolean
        get() = rideRepository.getRide()?.isChatEnabled() ?: false

    val isMqttConnected: Boolean
        get() = mqttConnection.isConnected()

    /**
     * False when there is no current ride, as well as for other calculation types.
     */
    val isPostPrice: Boolean
        get() = rideRepository.getRide()?.getPriceCalculationType() == RidePriceCalculationType.PostPrice

    val isRoundTrip: Boolean
        get() = (rideRepository.getRide()?.getSnappDriverRideOptions()?.getRoundTripPrice() ?: 0) > 0

    val isSoundsEnabled: Boolean
        get() = sharedPreferences.get("is_sounds_enabled") ?: true

    val isSupportInAppCall: Boolean
        get() = configManagerApi.getEntity(
                ABTestBean::class,
                ::ABTestBean
        )?.supportInAppCall ?: false

    val maximumDelayTime: Long
        get() = 300000L

    val missedCallsCount: Int
        get() = sharedPreferences.get("IN_APP_MISSED_CALL_COUNT") ?: 0

    val nextRideId: String?
        get() = rideRepository.getNextRide()?.getRideId()

    val nextRideOption: RideOptionsResponse?
        get() = rideRepository.getNextRide()?.getSnappDriverRideOptions()

    val nextRidePassengerPhoneNumber: String?
        get() = rideRepository.getNextRide()?.getPassengerPhone()

    val passengerPhoneNumber: String?
        get() = rideRepository.getRide()?.getPassengerPhone()
    // endregion

    companion object {
        // Used both as the fallback for currentDelayTime and as the value written by
        // resetRetryDelayTime.
        const val INITIAL_RIDE_API_RETRY_DELAY_TIME = 30000L
        // The preferences key shared by saveNewRetryDelayTime and currentDelayTime.
        const val RIDE_API_RETRY_DELAY_TIME_KEY = "RIDE_API_RETRY_DELAY_TIME_KEY"
    }
}
