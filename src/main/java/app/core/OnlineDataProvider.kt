/*
 * Drives the online-driver side of the app by tying the ride state machine, the ride and offer
 * repositories and the online network services together. State-change methods move the state
 * machine and write the matching RideStatusEnum to the ride repository. They also set the in-ride
 * flag on the MQTT config store. Suspend signal methods read the current ride id, return null when
 * there is no ride, call the API through the shared error-handling wrappers, and then advance the
 * state from the `also` block. initAndStartEventManager wires the event manager's streams and
 * connections and then starts it; stopEventManager tears it down. The in-ride offer getters read
 * the inRideOffer field, which is filled as a side effect of inRideOffer() emissions.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.models.entities.ride.RideDetailsEntity
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineApiService
import cab.snapp.driver.ride.units.online.network.BalyNetworkOnlineRatingApiService
import cab.snapp.eventmanager.Event
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

/**
 * Uses field injection, so every lateinit dependency must be set before any method or getter runs,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
class OnlineDataProvider @Inject constructor() : DataSourceHolder() {

    @Inject
    lateinit var onlineApiService: BalyNetworkOnlineApiService

    @Inject
    lateinit var onlineRatingApiService: BalyNetworkOnlineRatingApiService

    @Inject
    lateinit var statusRepository: StatusRepository

    @Inject
    lateinit var stateRepository: RideStateMachine

    @Inject
    lateinit var rideRepository: RideRepository

    @Inject
    lateinit var sharedPreferences: SharedPreferencesManager

    @Inject
    lateinit var mqttConnection: MqttConnection

    @Inject
    lateinit var configManagerApi: ConfigManagerApi

    @Inject
    lateinit var pollingConnection: PollingConnection

    @Inject
    lateinit var eventManager: EventManager

    @Inject
    lateinit var eventManagerRepository: MqttConfigStore

    /**
     * The same flow is handed to the event manager as its action stream in
     * initAndStartEventManager and is returned again by eventManagerActions().
     */
    @Inject
    lateinit var eventManagerActions: MutableSharedFlow<EventManagerAction>

    /**
     * Registered as the event manager's event stream, and read back, filtered, by eventUpdates().
     */
    @Inject
    lateinit var eventsSubject: MutableSharedFlow<Event>

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var banningRepository: BanningRepository

    @Inject
    lateinit var offerRepository: OfferRepository

    @Inject
    lateinit var uidHelper: UidHelper

    @Inject
    lateinit var featureConfigRepository: FeatureToggles

    @Inject
    lateinit var cashAdjustmentData: MutableSharedFlow<CashAdjustmentData>

    @Inject
    lateinit var postRideData: DataStore

    @Inject
    lateinit var locationUtil: LocationUtil

    private val crashlytics by CrashlyticsDelegate()
    /**
     * Disposables keyed by string; setStateToOnline(ONLINE_REASON_NO_OFFER) and
     * setStateToOfferAccepted dispose them all and empty the map.
     */
    private val activeSubscriptions = hashMapOf<String, Disposable>()
    /**
     * Holds the single periodic MQTT location publisher, so a new one can replace it and
     * stopEventManager can stop it.
     */
    private var locationSubscription: Disposable? = null
    /**
     * Last in-ride offer seen through inRideOffer(), where it is set to the first item of each
     * non-empty emission; all inRideOffer* getters read it and give null or false until it is set.
     */
    var inRideOffer: OfferEntity? = null


    @Inject
    lateinit var chuckerCollector: com.chuckerteam.chucker.api.ChuckerCollector
    private val originDistance: Int?
        get() = inRideOffer?.originDistance

    private val originEta: Int?
        get() = inRideOffer?.originEta

    // An in-ride offer fits only while the current ride has progressed far enough and no next ride is queued
    fun isInRideOfferAllowed(): Boolean {
        // A missing state becomes -1, which fails both `>=` checks below, so no in-ride offer is
        // allowed before the state machine has a value.
        val state: Int = stateRepository.stateEntity.value?.currentState ?: -1
        // Needs a current ride, the offer repository's permission and no queued next ride; for
        // example, an active ride that already has a next ride gives false whatever the state is.
        val hasServicesToReturn = (isInRide && offerRepository.canReceiveInRideOffer && hasNextRide.not())

        // Worked cases: a single-destination ride at state 5 passes, a multi-destination or
        // round-trip ride at state 5 fails until it reaches 6, and state 9 fails for both.
        val singleDestinationAllowed = rideRepository.isSingleDestinationRide && state >= 5 && state != 9
        val multiDestinationAllowed =
            (rideRepository.isMultiDestinationRide || rideRepository.isRoundTrip) && state >= 6 && state != 9
        val canServiceBeAdded = singleDestinationAllowed || multiDestinationAllowed

        return hasServicesToReturn && canServiceBeAdded
    }

    /**
     * Defaults to false when the AB test entity is not available.
     */
    private fun isArrivedStateChangeValidationEnabled(): Boolean =
        configManagerApi.getEntity(ABTestBean::class) { ABTestBean(it) }?.arrivedStateChangeValidation ?: false

    fun setStateToInRideOffering() {
        stateRepository.toInRideOffering()
    }

    /**
     * Returns a default-built entity instead of null before the first state is published.
     */
    fun getCurrentState(): RideStateEntity =
        stateRepository.stateEntity.value ?: RideStateEntity()

    fun setStateToOnline(reason: Int) {
        // The in-ride flag is cleared before the state machine moves, as in every transition that
        // leaves a ride.
        eventManagerRepository.setInRide(false)
        stateRepository.toOnline()
        // Only the two reason constants trigger cleanup; any other value just moves the state to
        // online.
        when (reason) {
            ONLINE_REASON_NO_OFFER -> {
                offerRepository.clearOffers()
                // Disposing first and then clearing keeps no stale handles in the map.
                for (disposable in activeSubscriptions.values) disposable.dispose()
                activeSubscriptions.clear()
            }
            // The no-ride reason keeps the offers and subscriptions and only deletes the stored
            // ride.
            ONLINE_REASON_NO_RIDE -> rideRepository.deleteRide()

        }
    }

    /**
     * Emits true for each ADD action from the Rx offers stream, converted to a Flow; `hide` keeps
     * callers from seeing the underlying subject.
     */
    fun notifyAddOffer(): Flow<Boolean> = offerRepository
        .getOffersActions()
        .filter { it.getType() == OffersAction.ADD_ACTION }
        .map { true }
        .hide()
        .asFlow()

    fun setStateToOffering() {
        // Guard so that repeated calls while already offering do not reset the in-ride flag or
        // re-run the offering transition.
        if (getCurrentState().isOffering) return
        eventManagerRepository.setInRide(false)
        stateRepository.toOffering()
    }

    fun setStateToOfferAccepted() {
        // Unlike setStateToOnline, this skips disposables that are already disposed before
        // emptying the map.
        for (disposable in activeSubscriptions.values) {
            if (!disposable.isDisposed) disposable.dispose()
        }
        activeSubscriptions.clear()
        eventManagerRepository.setInRide(true)
        stateRepository.toAccepted()
        rideRepository.setRideState(RideStatusEnum.ACCEPTED)
    }

    fun setStateToPassengerBoarded() {
        eventManagerRepository.setInRide(true)
        stateRepository.toBoarded()
        rideRepository.setRideState(RideStatusEnum.BOARDED)
    }

    fun setStateToArrived() {
        eventManagerRepository.setInRide(true)
        stateRepository.toArrivedToOrigin()
        rideRepository.setRideState(RideStatusEnum.ARRIVED)
    }

    fun setStateToArrivedTo1stDestination() {
        eventManagerRepository.setInRide(true)
        stateRepository.toArrivedTo1stDestination()
        rideRepository.setRideState(RideStatusEnum.ARRIVED_TO_FIRST_DESTINATION)
    }

    fun setStateToArrivedToFinalDestination() {
        eventManagerRepository.setInRide(true)
        stateRepository.toArrivedFinalDestination()
        // With no stored options, the state machine still moves but the ride status is left
        // unchanged.
        val options = rideRepository.getOptions()
        if (options != null) {
            // A round trip with no extra destination counts as arriving at its first leg:
            // roundTripPrice 5000 with extraDestination null gives ARRIVED_TO_FIRST_DESTINATION,
            // and anything else gives ARRIVED_TO_SECOND_DESTINATION.
            if (options.roundTripPrice > 0 && options.extraDestination == null) {
                rideRepository.setRideState(RideStatusEnum.ARRIVED_TO_FIRST_DESTINATION)
            } else {
                rideRepository.setRideState(RideStatusEnum.ARRIVED_TO_SECOND_DESTINATION)
            }
        }
    }

    fun setStateToFinish() {
        eventManagerRepository.setInRide(false)
        stateRepository.toFinish()
        rideRepository.setRideState(RideStatusEnum.FINISHED)
    }

    suspend fun sendArrivedSignal(isRide: Boolean): RideStateResponse? {
        // Returns null without a network call when there is no ride or the ride has no id.
        val rideId = rideRepository.getRide()?.rideId ?: return null
        // Uses RideStateValidation as the error body type, so validation errors from the server
        // can be parsed as that class.
        return withDispatcherAndErrorHandlerAndErrorType<RideStateValidation, RideStateResponse>(
            RideStateValidation::class.java,
            {
                // The location is validated only when isRide and the arrived-validation AB flag
                // are both true.
                val locationValidation = buildLocationValidation(isRide, isArrivedStateChangeValidationEnabled())
                onlineApiService.sendArrivedSignal(
                    rideId,
                    ArrivedSignalRequest(locationValidation.shouldValidateLocation, locationValidation.location)
                )
            })
            .also { response ->
                response.snappDriverRide
                    ?.snappDriverRideOptions
                    ?.let { rideRepository.setOptions(it) }
                setStateToArrived()
            }
    }

    suspend fun sendArrivedToFirstDestinationSignal(): BaseResponse? {
        val rideId = rideRepository.getRide()?.rideId ?: return null
        return withDispatcherAndErrorHandler({
            onlineApiService.sendArrivedOnFirstDestSignal(rideId)
        }).also {
            // A round trip without an extra destination jumps straight to the final-destination
            // state; otherwise the state moves to the first destination, and with no options the
            // state is left as it was.
            val options = rideRepository.getOptions()
            if (options != null) {
                if (options.roundTripPrice > 0 && options.extraDestination == null) {
                    setStateToArrivedToFinalDestination()
                } else {
                    setStateToArrivedTo1stDestination()
                }
            }
        }
    }

    suspend fun sendArrivedToFinalDestinationSignal(): BaseResponse? {
        val rideId = rideRepository.getRide()?.rideId ?: return null
        return withDispatcherAndErrorHandler({
            onlineApiService.sendArrivedOnSecondDestSignal(rideId)
        }).also {
            setStateToArrivedToFinalDestination()
        }
    }

    fun offers(): Observable<List<BaseRideEntity>> {
        // Each offers action is mapped to its full current item list, not just the change.
        return offerRepository.getOffersActions()
            .map { offers -> offers.getItems() }
    }

    fun idleInRideOffer() {
        offerRepository.pendingInRideOffer()
    }

    fun idleOffer(offerId: String) {
        offerRepository.pendingOfferById(offerId)
    }

    fun inRideOffer(filter: () -> Boolean = { true }): Observable<List<OfferEntity>> {
        return offerRepository.getInRideOffer()
            .filter { inRideOffers -> inRideOffers.isNotEmpty() && filter() }
            .doOnNext { offers ->
                inRideOffer = offers[0]
            }
    }

    fun removeOffer(offerId: String) {
        offerRepository.removeOfferById(offerId)
    }

    fun statusUpdates(): Observable<StatusEntity> {
        return statusRepository.getStatusEntity().hide()
    }

    fun stateUpdates(): Observable<RideStateEntity> {
        return stateRepository.stateEntity.hide()
    }

    fun isGoOfflineActiveInNotification(): Boolean {
        return statusRepository.isEnabledInNotification ?: false
    }

    fun offerOptionsUpdates(): Observable<OfferOptionsEntity> {
        return offerRepository.offerOptionsEntity.hide()
    }

    /**
     * Each registration is wrapped in its own try, so an IllegalStateException from one step is
     * logged as non-fatal and the later steps still run.
     */
    fun initAndStartEventManager(scope: CoroutineScope) {
        try {
            eventManager.registerEventStream(SubjectStream(eventsSubject, scope))
        } catch (exception: IllegalStateException) {
            crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, exception)
        }

        try {
            eventManager.registerActionStream(SubjectStream(eventManagerActions, scope))
        } catch (exception: IllegalStateException) {
            crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, exception)
        }

        try {
            // MQTT is added only when a broker host is configured; polling is always added.
            if (eventManagerRepository.getMqttConnectionConfig().host.isNotEmpty()) {
                eventManager.addConnection(mqttConnection)
            }
        } catch (exception: IllegalStateException) {
            crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, exception)
        }
        try {
            eventManager.addConnection(pollingConnection)
        } catch (exception: IllegalStateException) {
            crashlytics.logNonFatalException(CrashlyticsLevel.ERROR, exception)
        }
        // The started check keeps a second call from starting the manager twice or scheduling the
        // no-offer logger again.
        if (!eventManager.started) {
            offerRepository.logEvery5MinIfNoOfferReceived()
            eventManager.start()
        }
    }

    fun stopEventManager() {
        // The location publisher is stopped first so it does not keep publishing on the MQTT
        // connection after the event manager is destroyed.
        locationSubscription?.dispose()
        eventManager.destroy()
        offerRepository.releaseOffers()
    }

    fun eventManagerActions(): Flow<EventManagerAction> =
        eventManagerActions

    fun eventUpdates(): Flow<AckableEvent> = eventsSubject
        .distinctWithExpiry()
        .filter { it is AckableEvent }
        .map { it as AckableEvent }
        .onEach {
            // When visual monitoring is on, each event is also logged to Chucker with its type, id
            // and data as JSON.
            if (EndpointConfigManager.isClientVisualMonitoringEnabled()) {
                chuckerCollector.onEventReceived(
                    "Event: ${it.eventType}",
                    "ID: ${it.eventId}\n${gson.toJson(it.data)}"
                )
            }
        }

    suspend fun sendZeroRate(): BaseResponse? {
        val rideId = rideRepository.getRide()?.rideId ?: return null
        return withDispatcherAndErrorHandler({
            // Sends a rating of 0 with an empty reason list for the current ride.
            onlineRatingApiService.sendDriverRating(
                rideId,
                RatingToPassengerRequest(rating = 0, reasons = emptyList())
            )
        })
    }

    suspend fun sendPreFinishSignal(): PreFinishResponse? {
        val id = rideRepository.getRide()?.rideId ?: return null
        return withDispatcherAndErrorHandler({ onlineApiService.sendPreFinishSignal(id) })
    }

    suspend fun sendFinishSignal(
        distance: Double = 0.0,
        enableFinishSignalValidation: Boolean
    ): RideStateResponse? {
        // The AB entity and the location are read before the ride id check, so they are computed
        // even when the method then returns null.
        val abTest = configManagerApi.getEntity(ABTestBean::class) { ABTestBean(it) }
        val shouldValidateFinishLocation = abTest?.finishedStateChangeValidation ?: false
        val locationValidation = buildLocationValidation(
            isLocationEnabled = enableFinishSignalValidation,
            isLocationPermissionGranted = shouldValidateFinishLocation
        )
        // Distance defaults to 0.0 when the caller passes none.
        val request = FinishingSignalRequest(
            distance,
            shouldValidateLocation = locationValidation.shouldValidateLocation,
            location = locationValidation.location,
        )

        val id = rideRepository.getRide()?.rideId ?: return null

        // Unlike the arrived and boarded signals, no state change follows here; the caller acts on
        // the response.
        return withDispatcherAndErrorHandlerAndErrorType<RideStateValidation, RideStateResponse>(
            RideStateValidation::class.java,
            { onlineApiService.sendFinishStateSignal(id, request) }
        )
    }

    suspend fun sendBoardedSignal(): RideStateResponse? {
        val id = rideRepository.getRide()?.rideId ?: return null
        // Server options are saved before the state moves to boarded, in the same order as the
        // arrived signal.
        return withDispatcherAndErrorHandler({
            onlineApiService.sendBoardedSignal(id)
        }).also { response ->
            response.snappDriverRide
                ?.snappDriverRideOptions
                ?.let { rideRepository.setOptions(it) }
            setStateToPassengerBoarded()
        }
    }

    fun buildLocationValidation(
        isLocationEnabled: Boolean,
        isLocationPermissionGranted: Boolean
    ): LocationValidation {

        // Truth table: either input false gives false; both true with a real fix gives true; a
        // mock fix gives false only when banFakeLocationEnable is true, and true when it is false
        // or unset.
        val isLocationTrusted: Boolean = if (isLocationEnabled && isLocationPermissionGranted) {
            if (locationUtil.currentLocationIsMock) {
                val banFakeLocationEnable = featureConfigRepository.banFakeLocationEnable.value
                !(banFakeLocationEnable ?: false)
            } else {
                true
            }
        } else {
            false
        }

        // The last fix is sent as string coordinates whatever the trust result; it is null when
        // there is no fix.
        val location = locationUtil.getLastLocation()?.let { location ->
            Location(
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
        }

        return LocationValidation(
            isLocationTrusted,
            location
        )
    }

    suspend fun sendFeedback(feedbackCode: Int): BaseResponse? {
        // Null when there is no ride or the ride has no id; the second field of the request is
        // always null here.
        return rideRepository.getRide()?.let { ride ->
            ride.rideId?.let { id ->
                withDispatcherAndErrorHandler({
                    onlineApiService.sendFeedbackState(
                        id,
                        FeedbackSignalRequest(feedbackCode, null)
                    )
                })
            }
        }
    }

    fun startPolling() {
        pollingConnection.start()
    }

    fun stopPolling() {
        pollingConnection.stop()
    }

    fun publishLocationByMQTT(
        topic: MqttTopic,
        batteryStatus: WDBatteryState?
    ) {
        // The old interval is disposed first, so only one publisher runs; the first publish comes
        // after topic.interval seconds, not at once.
        locationSubscription?.dispose()
        locationSubscription = Observable.interval(
            topic.interval,
            TimeUnit.SECONDS
        )
            .doOnNext {
                mqttConnection.publishLocation(topic, batteryStatus)
            }
            .subscribeOn(Schedulers.computation())
            .subscribe()
    }

    // One location message on the MQTT location topic: the last fix with the battery state; nothing
    // is sent without a fix.
    private fun MqttConnection.publishLocation(topic: MqttTopic, batteryStatus: WDBatteryState?) {
        val location = locationUtil.getLastLocation() ?: return
        // Bearing, accuracy and speed are truncated to Int, and batteryLevel falls back to -1f
        // when the battery state is null.
        val body = LocationUpdateBody(
            latitude = location.latitude,
            longitude = location.longitude,
            heading = location.bearing.toInt(),
            accuracy = location.accuracy.toInt(),
            speed = location.speed.toInt(),
            orientation = 1,
            isCharging = batteryStatus?.chargeStatus,
            chargeUsb = batteryStatus?.chargePlug,
            batteryLevel = batteryStatus?.batteryLevel ?: -1f,
            timestamp = location.time.toString(),
        )
        publish(gson.toJson(body), topic)
    }

    /**
     * Returns whatever the error-handling wrapper yields for the active-rides call.
     */
    suspend fun fetchActiveRides() = withDispatcherAndErrorHandler {
        onlineApiService.ride()
    }

    /**
     * Empty string, not null, when there is no ride or it has no id.
     */
    val rideId: String
        get() = rideRepository.getRide()?.rideId ?: ""

    val openAppForInRideOffer: Boolean
        get() = offerRepository.openAppForInRideOffer

    val shouldShowOriginOnInRideOfferNotification: Boolean
        get() = offerRepository.showOriginOnInRideOfferNotification

    /**
     * A ride counts as a round trip only when its round-trip price is above zero; a missing ride
     * or missing options give 0 and false.
     */
    val isRoundTrip: Boolean
        get() = (rideRepository.getRide()?.snappDriverRideOptions?.roundTripPrice ?: 0) > 0

    /**
     * Both a positive waiting price and a non-null waiting text are needed.
     */
    val inRideOfferHasWaiting: Boolean
        get() = ((inRideOffer?.snappDriverRideOptions?.snappDriverRideWaiting?.price
            ?: 0) > 0 && inRideOffer?.snappDriverRideOptions?.snappDriverRideWaiting?.text != null)

    val inRideOfferIsRoundTrip: Boolean
        get() = (inRideOffer?.snappDriverRideOptions?.roundTripPrice ?: 0) > 0

    fun showOverlayViewForInRideOfferABTests(): Boolean =
        offerRepository.showOverlayViewForInRideOffer ?: false

    /**
     * True if any of origin, destination or extra destination is flagged; null parts count as not
     * flagged.
     */
    val isInRideOfferInTrafficZone: Boolean
        get() = inRideOffer?.origin?.isInTrafficControl == true
                || inRideOffer?.destination?.isInTrafficControl == true
                || inRideOffer?.snappDriverRideOptions?.extraDestination?.isInTrafficControl == true

    val isInRideOfferInPollutionControlZone: Boolean
        get() = inRideOffer?.origin?.isInPollutionControl == true
                || inRideOffer?.destination?.isInPollutionControl == true
                || inRideOffer?.snappDriverRideOptions?.extraDestination?.isInPollutionControl == true

    suspend fun acceptInRideOfferRequest(offerId: String): RideEntityDetails? {
        // Any exception from the accept call drops the pending in-ride offer and returns null.
        val rideDetails = try {
            withDispatcherAndErrorHandler {
                onlineApiService.acceptRide(offerId)
            }
        } catch (exception: Exception) {
            offerRepository.clearInRideOffer()
            return null
        }
        try {
            // The xu value is stored only when present and non-empty.
            rideDetails.xu?.let {
                if (it.isNotEmpty()) {
                    uidHelper.setLatestXu(it)
                }
            }
            // The first pending in-ride offer is copied with the passenger's name, phone and chat
            // flag, marked ACCEPTED and pushed as the next ride before the pending offer is
            // cleared; if none is pending, the details are returned and the next ride is left
            // alone.
            offerRepository.getInRideOffer().value?.firstOrNull()?.let {
                rideRepository.getNextRideEntity().accept(
                    RideDetailsEntity(
                        it.copy(
                            passengerName = rideDetails.passengerName,
                            passengerPhone = rideDetails.passengerPhone,
                            snappRideStatusEnum = RideStatusEnum.ACCEPTED,
                            isChatEnabled = rideDetails.isChatEnabled,
                        )
                    )
                )
                offerRepository.clearInRideOffer()
            }
            return rideDetails
        } catch (exception: Exception) {
            offerRepository.clearInRideOffer()
        }
        return null
    }

    val inRideOfferDestinationAddress: String?
        get() = inRideOffer?.destination?.formattedAddress

    val inRideOfferOriginAddress: String?
        get() = inRideOffer?.origin?.formattedAddress

    val inRideOfferSecondDestinationAddress: String?
        get() = inRideOffer?.snappDriverRideOptions?.extraDestination?.formattedAddress

    val firstInRideOffer: OfferEntity?
        get() = offerRepository.getInRideOffer().value?.takeIf { it.isNotEmpty() }?.first()

    val hasInRideOffer: Boolean
        get() {
            val inRideOffers = offerRepository.getInRideOffer().value
            // `and` does not short-circuit, so isInRideOfferAllowed runs even when there are no
            // offers.
            return inRideOffers.isNullOrEmpty().not() and isInRideOfferAllowed()
        }

    val isInRide: Boolean
        get() = rideRepository.getRide() != null

    val hasNextRide: Boolean
        get() = rideRepository.getNextRide() != null

    val inRideOfferOriginEta: Int?
        get() = originEta

    val inRideOfferOriginDistance: Int?
        get() = originDistance

    fun getRideState(): Int? =
        rideRepository.getRideState().value

    val hasSecondDestination: Boolean
        get() = rideRepository.getRide()?.snappDriverRideOptions?.extraDestination != null

    val nextRideRideStatus: RideStatusEnum
        get() = rideRepository.getNextRide()?.snappRideStatusEnum?.takeIf { it > RideStatusEnum.STARTED }
            ?: RideStatusEnum.ACCEPTED

    val isSendParallelLocationEnabled: Boolean
        get() = featureConfigRepository.isSendParallelLocationEnabled.value == true

    /**
     * Sounds count as on when nothing is stored under the key.
     */
    val isSoundsEnabled: Boolean
        get() = sharedPreferences.get("is_sounds_enabled") as Boolean? ?: true

    fun shouldCallRefreshTokenWhenMqttUnauthorized(): Boolean =
        featureConfigRepository.shouldCallRefreshTokenMqttUnauthorized.value

    fun resetRideCreationRetryDelayTime() {
        // Writes the initial retry delay back under InRideDataProvider's key, so the next
        // ride-creation retry starts from the first delay.
        sharedPreferences.put(InRideDataProvider.RIDE_API_RETRY_DELAY_TIME_KEY, InRideDataProvider.INITIAL_RIDE_API_RETRY_DELAY_TIME)
    }

    companion object {
        /**
         * Reason codes for setStateToOnline: the first clears offers and subscriptions, the second
         * deletes the stored ride.
         */
        const val ONLINE_REASON_NO_OFFER = 1000
        const val ONLINE_REASON_NO_RIDE = 1001
        const val FEED_BACK_API_DELAY_RETRY = 4000L
    }
}
