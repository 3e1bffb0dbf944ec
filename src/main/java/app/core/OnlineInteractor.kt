/*
 * Runs the driver's online ride flow as a presenter. On attach it subscribes to the data
 * provider's Rx streams (ride status, ride state, offers, in-ride offers), to its event-manager
 * events and to many shared action flows from child units, each in its own coroutine or
 * lifecycle-bound subscription. Handlers call the provider's suspend network operations, write an
 * OnlineUiState through the state producer, and attach or detach child units through the router.
 * Ride progress runs through handleActiveRidesAndUpdateState and advanceState, then
 * checkFinishRide and sendFinishSignal; failures pass through mapErrorToAction and then
 * handleRideErrorState. Shared flags coordinate the work: one refetch at a time, one token refresh
 * at a time, and a ban deferred until the post-ride unit finishes. While the app is in the
 * background, outcomes appear as system notifications, sounds or vibration looked up from the
 * service provider.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.Vibrator
import android.view.WindowManager

import cab.snapp.arch2.android.NotificationAction
import cab.snapp.driver.common.R
import cab.snapp.driver.models.actions.LocationConnectivityActions
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.ride.units.inride.api.InRideActions
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction
import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions
import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import cab.snapp.driver.ride.units.online.dehkhoda.OnlineTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.driver.ride.units.online.publics.OnlineActions
import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions
import cab.snapp.driver.ride.units.postride.api.PostRideActions
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

import com.chuckerteam.chucker.api.ChuckerCollector

import com.google.gson.Gson
import com.google.gson.JsonElement

import com.jakewharton.rxrelay2.PublishRelay
import dagger.Lazy

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The type parameters bind this presenter to its router, view, data provider, text type and key
 * type. dataProvider, router, interactorScope, serviceProvider, resourceProvider and
 * providerCrashlytics are used unqualified below and are not declared in this class.
 */
class OnlineInteractor :
    UnitPresenterBase<OnlineInteractor, RideFlowRouter, OnlineInteractor.OnlineView, OnlineDataProvider, OnlineTexts, RideDehkhodaKeys>() {

    // ==========================================
    // Dependency Injection (Injected Properties)
    // ==========================================

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<OnlineTexts, RideDehkhodaKeys>>

    /**
     * Holds the OnlineUiState that the view renders. Every change here goes through update with
     * copy, so concurrent handlers each replace only the fields they name. The event stream of
     * this producer drives the toast and validation handlers that onAttach registers.
     */
    @Inject
    lateinit var state: StateProducer<OnlineUiState, RideStateValidationEvent>

    /**
     * goToRating fills this shared object just before routing, so the rating unit reads the rate
     * and ride id of the ride that just ended.
     */
    @Inject
    lateinit var rideRatingData: PostRideData

    /**
     * Only CollectedCashAction is acted on: it finishes the ride with the amount the driver
     * entered during cash adjustment.
     */
    @Inject
    lateinit var cashAdjustmentActions: MutableSharedFlow<CashAdjustmentAction>

    @Inject
    lateinit var chuckerCollector: ChuckerCollector

    @Inject
    lateinit var offerActions: MutableSharedFlow<OfferAction>

    /**
     * This class only emits into this flow, asking the parent to make the driver unavailable or to
     * run face recognition; it never collects from it.
     */
    @Inject
    lateinit var onlineActions: MutableSharedFlow<OnlineActions>

    @Inject
    lateinit var inRideActions: MutableSharedFlow<InRideActions>

    @Inject
    lateinit var inRideOfferBroadcastAction: MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>

    /**
     * onAttach collects this flow, routing ACCEPT to acceptInRideOffer and every other value to a
     * new InRideOfferActionsCollector. acceptInRideOffer itself emits PENDING, ACCEPTED and
     * DECLINED into the same flow.
     */
    @Inject
    lateinit var inRideOfferActions: MutableSharedFlow<InRideOfferActions>

    /**
     * DETACH and CANCEL both clear the next ride; every other value is ignored.
     */
    @Inject
    lateinit var nextRideActions: MutableSharedFlow<NextRideActions>

    @Inject
    lateinit var postRideFeedbackActions: MutableSharedFlow<PostRideFeedbackActions>

    @Inject
    lateinit var postRideActions: MutableSharedFlow<PostRideActions>

    @Inject
    lateinit var postRideToRatingAction: MutableSharedFlow<PostRideToRatingAction>

    @Inject
    lateinit var rideRatingActions: MutableSharedFlow<RideRatingAction>

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var localeHolder: LocaleSelector

    @Inject
    lateinit var mqttConnection: MqttConnection

    /**
     * A state flow of string tags that describe the next ride's fate. handleNextRideAccepted,
     * clearNextRide, and the next-ride cancel and force-finish handlers each overwrite the tag.
     * Being a StateFlow, it keeps only the latest tag, and writing a tag equal to the current one
     * emits nothing.
     */
    @Inject
    lateinit var nextRideEvents: MutableStateFlow<String>

    /**
     * Receives ADVANCE_STATE_ERROR pairs from handleRideErrorState whenever the failing step did
     * not come from cash adjustment.
     */
    @Inject
    lateinit var inRideRelatedEvents: MutableSharedFlow<Pair<String, Any?>>

    /**
     * Receives Banned or Deprioritized from the penalty handlers, carrying a null penalty when the
     * payload cannot be parsed.
     */
    @Inject
    lateinit var acceptancePenaltyStateFlow: MutableSharedFlow<AcceptancePenaltyState>

    @Inject
    lateinit var authRefreshTokenController: AuthRefreshTokenController

    /**
     * This lazy dependency is resolved in onDetach, which releases and then saves it.
     */
    @Inject
    lateinit var inRideSupportRepository: Lazy<InRideSupportManager>

    /**
     * Besides the release and save in onDetach, handleBanningAfterRide asks this store whether a
     * ride is in progress.
     */
    @Inject
    lateinit var eventManagerRepository: MqttConfigStore

    /**
     * Receives FINISH_ERROR pairs when a finish started from cash adjustment fails.
     */
    @Inject
    lateinit var postRideEvents: FlowCollector<@JvmSuppressWildcards Pair<String, Any?>>

    @Inject
    lateinit var locationUtil: LocationUtil

    @Inject
    lateinit var locationConnectivityActions: PublishRelay<LocationConnectivityActions>

    @Inject
    lateinit var gson: Gson

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var rideOptionEqualityChecker: RideOptionEqualityChecker

    // ==========================================
    // Tracking Fields
    // ==========================================

    @Volatile
    internal var pendingBanning = false
    /**
     * Holds the selector's locale as seen at the previous attach. It starts as null, so the first
     * attach counts as a change whenever the selector holds a locale, and that change unbinds the
     * foreground worker.
     */
    private var savedLocale: BalyLocale? = null
    internal val eventManagerStateKey = "EventManagerState"
    internal var refreshIntervalMillis: Long = 30_000L
    /**
     * Only refreshToken sets this flag, under refreshMutex, and stopRefreshingToken clears it from
     * the refresh job on the IO dispatcher. The field is volatile so each thread sees the latest
     * value.
     */
    @Volatile
    internal var isRefreshingToken = false
    internal var lastUpdateTime: Long = 0
    private val refreshMutex = Mutex()
    /**
     * The running refresh job. It is cancelled and nulled together with the flag in
     * stopRefreshingToken.
     */
    private var refreshTokenJob: Job? = null
    /**
     * The collected-cash action from the post-ride adjustment. It is stored before its finish
     * signal is sent. A finish response clears it, and so does every error mapping except status
     * 422.
     */
    internal var cashAdjustDialog: CashAdjustmentAction.CollectedCashAction? = null
    /**
     * Makes handleActiveRidesAndUpdateState return at once while a fetch is already running. Both
     * the success path and the failure path reset it.
     */
    private val isFetchingActiveRides = AtomicBoolean(false)
    private var notificationManagerCache: NotificationManager? = null

    override val savedInstanceState: Bundle?
        get() = null

    override val savedInstanceTag: String
        get() = "Online_TAG"

    // ==========================================
    // Notification and Text Helpers
    // ==========================================

    val onlineTexts: OnlineTexts
        get() = state.value.texts

    // Looks the notification manager up once and keeps it afterwards
    val notificationManager: NotificationManager?
        get() {
            var manager = notificationManagerCache
            if (manager == null) {
                manager = serviceProvider?.getSystemService("notification") as? NotificationManager
                // A failed lookup is not stored, so the next read tries the service provider
                // again.
                if (manager != null) {
                    notificationManagerCache = manager
                }
            }
            return manager
        }

    val rideNotificationBuilder: Notification.Builder?
        get() {
            // Unlike the notification manager, this builder is not cached: every read asks the
            // service provider again. The result is null when the service provider is null or
            // returns another type.
            return serviceProvider?.getSystemService("ride_notification_builder") as? Notification.Builder
        }

    /**
     * Returns null when no default builder is available. Otherwise the builder gets the foreground
     * title and description from the current texts, the app icon as small and large icon, and a
     * content intent that opens the app in a new task without animation.
     */
    fun createForegroundNotification(): Notification.Builder? {
        val builder = serviceProvider?.getSystemService("default_notification_builder") as? Notification.Builder ?: return null

        builder.setContentTitle(onlineTexts.foregroundServiceNotificationTitle)
            .setContentText(onlineTexts.foregroundServiceNotificationDescription)
            .setSmallIcon(R.drawable.ic_snapp_notif)
            .setLargeIcon(BitmapFactory.decodeResource(resourceProvider?.resources, R.drawable.ic_snapp_notif))

        val intent = Intent().apply {
            data = Uri.parse("balydriver://open")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        builder.setContentIntent(
            resourceProvider?.getPendingIntentForActivity(
                0, intent, AppUtils.getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT), null
            )
        )

        return builder
    }

    /**
     * Targets the same screen as the foreground notification, but the intent carries no task or
     * animation flags. Every ride-event notification in this class gets its tap action from here.
     */
    fun applyContentIntent(builder: Notification.Builder) {
        val intent = Intent().apply {
            data = Uri.parse("balydriver://open")
        }
        builder.setContentIntent(
            resourceProvider?.getPendingIntentForActivity(
                0, intent, AppUtils.getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT), null
            )
        )
    }

    /**
     * The data provider's flag chooses the address, and the matching localized label goes first.
     * For example, the label "Origin" with the address "Main St" gives "Origin Main St".
     */
    fun buildOfferNotificationText(): String {
        return if (dataProvider.shouldShowOriginOnInRideOfferNotification) {
            "${onlineTexts.origin} ${dataProvider.inRideOfferOriginAddress}"
        } else {
            "${onlineTexts.destination} ${dataProvider.inRideOfferDestinationAddress}"
        }
    }

    // ==========================================
    // Core Interactor Lifecycle Methods
    // ==========================================

    @SuppressLint("CheckResult")
    override fun onAttach(args: Bundle?) {
        super.onAttach(args)

        val hasLocaleChanged = savedLocale != localeHolder.savedLocale
        savedLocale = localeHolder.savedLocale
        // If the router then reports the worker as unbound, onActive rebuilds the foreground
        // notification.
        if (hasLocaleChanged) router.unbindForegroundWorker()

        // Both toast dismissals clear the two toast texts. The validation dismiss and primary
        // click log which ride stage was shown and close the dialog; the secondary click closes it
        // and starts a refetch.
        state.collectEvents(object : FlowCollector<RideStateValidationEvent> {
            override suspend fun emit(value: RideStateValidationEvent) {
                when (value) {
                    OnlineUiEvent.ErrorToastDismiss, OnlineUiEvent.InfoToastDismiss -> handleEventShownToasts()
                    OnlineUiEvent.RideStateValidationDismiss -> handleEventOnRideStateValidationDismiss()
                    OnlineUiEvent.RideStateValidationPrimaryClick -> handleEventOnRideStateValidationPrimaryClick()
                    OnlineUiEvent.RideStateValidationSecondaryClick -> handleEventOnRideStateValidationSecondaryClick()
                }
            }
        })

        // Each collection gets its own coroutine because collect suspends until its flow ends or
        // the scope is cancelled. A second collect written after it in the same coroutine would
        // never start.
        interactorScope.launch {
            subscribeToNotifyAddOffer()
        }

        // This has an effect only when isActive() already holds at this point; otherwise onActive
        // covers it when the worker is unbound.
        updateForegroundNotification()
        locationUtil.startLocationUpdates()

        // The status stream, state stream, offers and in-ride offers all feed
        // InRideOfferStateHandler, each with its own integer argument. bindToLifecycle ends these
        // Rx subscriptions together with the presenter's lifecycle.
        dataProvider
            .statusUpdates()
            .compose(bindToLifecycle())
            .subscribe { rideStatus ->
                InRideOfferStateHandler(this, 5)(rideStatus)
            }

        // Unlike the status stream, state changes are delivered on the main thread.
        dataProvider
            .stateUpdates()
            .compose(bindToLifecycle())
            .observeOn(MainSchedulerProvider.mainThread())
            .subscribe { rideState ->
                InRideOfferStateHandler(this, 0)(rideState)
            }

        interactorScope.launch {
            mqttConnection.connectionStates().collect { connectionState ->
                logConnectionState(connectionState.toString())
            }
        }

        // The event manager receives interactorScope and is started before its events are
        // collected. onDetach stops it explicitly with stopEventManager.
        dataProvider.initAndStartEventManager(interactorScope)
        interactorScope.launch {
            // Ride events (cancel, finish, messages, changes, penalties) by their type; others are
            // ignored.
            dataProvider.eventUpdates().collect(RideEventCollector(this@OnlineInteractor))
        }
        // The connections' state changes: subscribing and publishing once connected, polling
        // while not.
        interactorScope.launch { OnlineEventsSubscriptionJob(this@OnlineInteractor)() }

        // When an error occurs, this subscription ends. The empty error callback keeps the error
        // away from RxJava's global error handler.
        dataProvider
            .offers()
            .subscribeOn(IoSchedulerProvider.io())
            .observeOn(MainSchedulerProvider.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ offer ->
                InRideOfferStateHandler(this, 1)(offer)
            }, { })

        // The provider receives a lambda rather than a Boolean, so isInRideOfferAllowed is
        // evaluated whenever the provider calls it, not once at attach.
        dataProvider
            .inRideOffer { dataProvider.isInRideOfferAllowed() }
            .subscribeOn(IoSchedulerProvider.io())
            .observeOn(MainSchedulerProvider.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ inRideOffer ->
                InRideOfferStateHandler(this, 2)(inRideOffer)
            }, { })

        interactorScope.launch {
            offerActions.collect { action ->
                when (action) {
                    // An accepted offer is the driver's ride now: the active rides are refetched
                    // instead of using the offer directly. While it is being accepted the offer
                    // does not expire; a rejected one leaves the offers, and with the last one the
                    // state goes back to online. Closing for the offline switch asks the dashboard
                    // to go offline.
                    OfferAction.ACCEPTED, is OfferAction.Accept -> handleActiveRidesAndUpdateState(false)
                    is OfferAction.Accepting -> dataProvider.idleOffer(action.offer.offerId)
                    is OfferAction.Reject -> dataProvider.removeOffer(action.offer.offerId)
                    is OfferAction.Close -> onlineActions.emit(OnlineActions.WANTS_TO_BE_UNAVAILABLE_FROM_OFFER)
                    else -> router.detachOffer()
                }
            }
        }

        interactorScope.launch {
            inRideActions.collect(InRideActionsCollector(this@OnlineInteractor))
        }

        interactorScope.launch {
            postRideActions.collect { action ->
                when (action) {
                    // FINISH first checks for a ban that handleBanningAfterRide deferred.
                    // SKIP_RATING sends a zero rate in the background without waiting for its
                    // result.
                    PostRideActions.FINISH -> handleAvailabilityAfterRide()
                    PostRideActions.SKIP_RATING -> sendZeroRate()
                    else -> Unit
                }
            }
        }

        interactorScope.launch {
            postRideFeedbackActions.collect(PostRideFeedbackCollector(this@OnlineInteractor))
        }

        interactorScope.launch {
            postRideToRatingAction.collect { action ->
                goToRating(action.rate.toInt())
            }
        }

        // The action is kept in cashAdjustDialog, and its amount goes out as the finish amount
        // with fromCashAdjust set to true. A failure is therefore reported on the post-ride events
        // instead of the in-ride ones.
        interactorScope.launch {
            cashAdjustmentActions.collect { action ->
                if (action is CashAdjustmentAction.CollectedCashAction) {
                    cashAdjustDialog = action
                    sendFinishSignal(action.amount, true, false)
                }
            }
        }

        // Any failure other than cancellation is logged as non-fatal. Because the try wraps the
        // whole collect, the failure also ends this collection for the rest of the attach.
        interactorScope.launch {
            try {
                inRideOfferActions.collect { action ->
                    if (action == InRideOfferActions.ACCEPT) {
                        acceptInRideOffer()
                    } else {
                        InRideOfferActionsCollector(this@OnlineInteractor).emit(action)
                    }
                }
            } catch (ex: Throwable) {
                // Cancellation is how these collectors normally end when interactorScope closes,
                // so only other failures are logged.
                if (ex !is CancellationException) {
                    providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, IllegalStateException(ex))
                }
            }
        }

        interactorScope.launch {
            try {
                nextRideActions.collect { action ->
                    if (action == NextRideActions.DETACH || action == NextRideActions.CANCEL) {
                        clearNextRide()
                    }
                }
            } catch (ex: Throwable) {
                if (ex !is CancellationException) {
                    providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, IllegalStateException(ex))
                }
            }
        }

        // Handles the buttons of the in-ride offer overlay. As with the two collectors above, a
        // non-cancellation failure is logged and stops any further handling of this flow.
        interactorScope.launch {
            try {
                inRideOfferBroadcastAction.collect { action ->
                    when (action) {
                        InRideAllotmentNotificationBroadcastAction.ACCEPT -> acceptInRideOffer()
                        // The overlay's buttons: the details open the app on the in-ride offer.
                        InRideAllotmentNotificationBroadcastAction.SHOW_DETAILS -> {
                            removeInRideOfferOverlay()
                            router.attachInRideOffer(true, serviceProvider?.getSystemService("power") as? PowerManager)
                        }
                        InRideAllotmentNotificationBroadcastAction.CLOSE -> removeInRideOfferOverlay()
                    }
                }
            } catch (ex: Throwable) {
                if (ex !is CancellationException) {
                    providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, IllegalStateException(ex))
                }
            }
        }

        interactorScope.launch {
            rideRatingActions.collect { action ->
                handleRideRatingActions(action)
            }
        }
    }

    /**
     * updateForegroundNotification runs only when the router reports the worker explicitly
     * unbound. A null router gives null, which is not false, so that case skips the rebuild, as
     * does a bound worker.
     */
    override fun onActive() {
        super.onActive()
        if (router?.isForegroundWorkerBound == false) {
            updateForegroundNotification()
        }
        // When the app comes to the front with an in-ride offer pending, the offer is shown unless
        // cash adjustment is on screen. The offer sound or vibration starts, any overlay version
        // is removed, and the full in-ride offer unit is attached in its place.
        if (dataProvider.hasInRideOffer && !router.isCashAdjustAttached()) {
            playOfferSound()
            if (router.isInRideOfferOverlayAttached()) removeInRideOfferOverlay()
            val manager = serviceProvider?.getSystemService("power") as? PowerManager
            router.attachInRideOffer(false, manager)
        }
    }

    override fun onBackPressed(): Boolean = router.anyChildHandleBackPress()

    override fun onDetach() {
        dataProvider.stopEventManager()
        locationUtil.cancelLocationUpdates()
        // get() resolves the lazy repository here if nothing resolved it earlier, only so it can
        // be released and saved.
        inRideSupportRepository.get().apply {
            release()
            save()
        }
        eventManagerRepository.apply {
            release()
            save()
        }
        super.onDetach()
        stopOfferFeedback()
        // The ride notification is cancelled on detach.
        updateRideNotification(NotificationResult.NotificationFailure)
        router.unregisterBroadcastReceiver()
    }

    override fun onDehkhodaTextNotify(texts: OnlineTexts) {
        super.onDehkhodaTextNotify(texts)
        // onlineTexts reads from this state, so every notification and toast built after this call
        // uses the new texts.
        state.update { currentState -> currentState.copy(texts = texts) }
    }

    // ==========================================
    // Event Handlers
    // ==========================================

    internal suspend fun acceptInRideOffer() {
        // Any in-ride offer notification left from before is cancelled first. With no first
        // in-ride offer, nothing else happens: no event, no PENDING and no request.
        updateRideNotification(NotificationResult.NotificationFailure)
        val firstInRideOffer = dataProvider.firstInRideOffer ?: return
        val rideId = firstInRideOffer.rideId ?: ""
        // The analytics event, stopping the offer feedback and emitting PENDING all happen before
        // the request. Only ACCEPTED or DECLINED follow its outcome.
        sendEvent(ClientEvent.Event("AcceptInRideOffer"))
        stopOfferFeedback()
        inRideOfferActions.emit(InRideOfferActions.PENDING)

        val windowManager = serviceProvider?.getSystemService("window") as WindowManager
        val result = runCatching { dataProvider.acceptInRideOfferRequest(rideId) }

        result.onSuccess {
            // In the foreground, NotificationSkipped leaves notifications untouched. In the
            // background, a success notification is built when a ride builder exists. A null
            // builder still yields NotificationSuccess, and updateRideNotification then posts
            // nothing.
            val notificationResult = if (isActive()) {
                NotificationResult.NotificationSkipped
            } else {
                val builder = rideNotificationBuilder
                if (builder != null) {
                    val title = onlineTexts.notificationAcceptInRideOfferSucceedTitle
                    val origin = onlineTexts.origin
                    val text = "$origin ${dataProvider.inRideOffer?.origin?.formattedAddress}"
                    builder.setContentTitle(title)
                        .setContentText(text)
                        .setStyle(Notification.BigTextStyle().bigText(text))
                        .setSmallIcon(R.drawable.ic_snapp_notif)
                        .setLargeIcon(BitmapFactory.decodeResource(resourceProvider?.resources, R.drawable.ic_snapp_notif))
                    applyContentIntent(builder)
                }
                NotificationResult.NotificationSuccess(builder)
            }
            updateRideNotification(notificationResult)
            // The broadcast receiver and the overlay are torn down on both outcomes, before the
            // result is emitted.
            router.unregisterBroadcastReceiver()
            router.detachInRideOfferOverlay(windowManager)
            inRideOfferActions.emit(InRideOfferActions.ACCEPTED)
        }

        // Only a DataLayerError produces a failure notification. Any other error goes straight to
        // the teardown and DECLINED.
        result.exceptionOrNull()?.let { error ->
            val dataLayerError = error as? DataLayerError
            if (dataLayerError != null) {
                var message = ""
                // Without a resource provider the message stays empty. Otherwise each listed
                // status picks its own text, any other status picks the generic failure text, and
                // a null text becomes empty.
                if (resourceProvider != null) {
                    message = when (dataLayerError.errorStatus) {
                        1007 -> onlineTexts.acceptingRideFailedAcceptedBefore
                        1008 -> onlineTexts.acceptingRideFailedByUser
                        1047 -> onlineTexts.errorAcceptRideSameNumber
                        else -> onlineTexts.acceptingRideFailedNew
                    } ?: ""
                }
                val notificationResult = if (isActive()) {
                    NotificationResult.NotificationSkipped
                } else {
                    val builder = rideNotificationBuilder
                    if (builder != null) {
                        builder.setContentTitle(onlineTexts.notificationAcceptInRideOfferFailedTitle)
                            .setContentText(message)
                            .setStyle(Notification.BigTextStyle().bigText(message))
                            .setSmallIcon(R.drawable.ic_snapp_notif)
                            .setLargeIcon(BitmapFactory.decodeResource(resourceProvider?.resources, R.drawable.ic_snapp_notif))
                        applyContentIntent(builder)
                    }
                    NotificationResult.NotificationSuccess(builder)
                }
                updateRideNotification(notificationResult)
            }
            router.unregisterBroadcastReceiver()
            router.detachInRideOfferOverlay(windowManager)
            inRideOfferActions.emit(InRideOfferActions.DECLINED)
        }
    }

    /**
     * Sends the one signal that fits the current ride state, then returns. Heading to the origin
     * sends arrived; waiting for the passenger sends boarded; heading to the destination of a ride
     * with a second destination or a round trip sends arrived-at-first-destination. A round trip
     * heading to its second destination sends arrived-at-final-destination; the remaining cases go
     * to the finish check. Each DataLayerError failure is mapped and reported as an in-ride error.
     */
    internal suspend fun advanceState(arrivedFlag: Boolean) {
        if (dataProvider.currentState.goingToOrigin) {
            runCatching { dataProvider.sendArrivedSignal(arrivedFlag) }.onFailure { error ->
                (error as? DataLayerError)?.let { handleRideErrorState(mapErrorToAction(it), it, false) }
            }
            return
        }
        if (dataProvider.currentState.waitingForPassenger) {
            runCatching { dataProvider.sendBoardedSignal() }
                .onSuccess { sendEvent(ClientEvent.Event("boarded")) }
                .onFailure { error ->
                    (error as? DataLayerError)?.let { handleRideErrorState(mapErrorToAction(it), it, false) }
                }
            return
        }
        if (dataProvider.currentState.goingToDestination) {
            // A one-way ride with a single destination finishes straight from that destination; no
            // intermediate arrival is sent.
            if (!dataProvider.hasSecondDestination && !dataProvider.isRoundTrip) {
                checkFinishRide(true)
                return
            }
            runCatching { dataProvider.sendArrivedToFirstDestinationSignal() }.onFailure { error ->
                (error as? DataLayerError)?.let { handleRideErrorState(mapErrorToAction(it), it, false) }
            }
            return
        }
        // By this point goingToDestination is already false, so this checks only whether the ride
        // is on its second leg. A ride on its way back to the origin finishes here; any other
        // state does nothing.
        if (!dataProvider.currentState.goingTo2ndDestination && !dataProvider.currentState.goingToDestination) {
            if (dataProvider.currentState.goingBackToOrigin) {
                checkFinishRide(true)
            }
            return
        }
        // The ride is heading to its second destination. A round trip still has the way back, so
        // it only reports arrival; a one-way ride finishes here.
        if (dataProvider.isRoundTrip) {
            runCatching { dataProvider.sendArrivedToFinalDestinationSignal() }.onFailure { error ->
                (error as? DataLayerError)?.let { handleRideErrorState(mapErrorToAction(it), it, false) }
            }
            return
        }
        checkFinishRide(true)
    }

    /**
     * A notification is posted only when the app is in the background. It uses id 15, which the
     * next-ride force finish also uses, so a newer one replaces an older one. Then the cancelled
     * tag is set, the cancel sound plays and clearNextRide runs, which sets the tag to
     * next_ride_detached.
     */
    internal fun cancelNextRideByEvent() {
        if (!isActive()) {
            val manager = serviceProvider?.getSystemService("notification") as? NotificationManager
            if (manager != null) {
                val builder = serviceProvider?.getSystemService("ride_notification_builder") as? Notification.Builder
                if (builder != null) {
                    builder.setSmallIcon(R.drawable.ic_snapp_notif)
                        .setContentTitle(onlineTexts.nextRideCancelNotificationTitle)
                        .setContentText(onlineTexts.nextRideCancelNotificationMessage)
                    applyContentIntent(builder)
                    manager.notify(15, builder.build())
                }
            }
        }
        nextRideEvents.update { "next_ride_cancelled" }
        playCancelRideSound()
        clearNextRide()
    }

    /**
     * Runs in a coroutine because the refetch suspends. The notification appears only in the
     * background; the sound, the error toast, detaching the in-ride unit and the refetch that
     * decides the next state happen in that order every time.
     */
    internal fun cancelRideByEvent() {
        interactorScope.launch {
            if (!isActive()) showCancelRideNotification()
            playCancelRideSound()
            handleStateShowRideCancelledToast()
            detachInRide()
            handleActiveRidesAndUpdateState(false)
        }
    }

    internal fun detachInRide() {
        router.detachInRide()
    }

    /**
     * Works like the next-ride cancel, but with force-finish texts and no sound.
     */
    internal fun forceFinishNextRideByEvent() {
        if (!isActive()) {
            val manager = serviceProvider?.getSystemService("notification") as? NotificationManager
            if (manager != null) {
                val builder = serviceProvider?.getSystemService("ride_notification_builder") as? Notification.Builder
                if (builder != null) {
                    builder.setSmallIcon(R.drawable.ic_snapp_notif)
                        .setContentTitle(onlineTexts.rideForceFinishNotificationTitle)
                        .setContentText(onlineTexts.nextRideForceFinishNotificationMessage)
                    applyContentIntent(builder)
                    manager.notify(15, builder.build())
                }
            }
        }
        nextRideEvents.update { "next_ride_force_finished" }
        clearNextRide()
    }

    /**
     * Works like cancelRideByEvent, but shows an info toast instead of an error toast and plays no
     * sound.
     */
    internal fun forceFinishRideByEvent() {
        interactorScope.launch {
            if (!isActive()) showForceFinishRideNotification()
            handleStateShowRideForceFinishedToast()
            detachInRide()
            handleActiveRidesAndUpdateState(false)
        }
    }

    /**
     * A null intent returns a BatteryStatus left at its defaults. A missing extra gives -1 for
     * that field (-1.0 for the level), and the level is stored as read, not divided by any scale.
     * Any exception returns null.
     */
    internal fun getBatteryStatus(): BatteryStatus? {
        val batteryStatus = BatteryStatus()
        return try {
            val intent = router.registerBatteryBroadcast()
            if (intent != null) {
                batteryStatus.chargeStatus = intent.getIntExtra("status", -1)
                batteryStatus.chargePlug = intent.getIntExtra("plugged", -1)
                batteryStatus.batteryLevel = intent.getIntExtra("level", -1).toFloat()
            }
            batteryStatus
        } catch (e: Exception) {
            null
        }
    }

    internal fun goToRating(rate: Int) {
        // The rate and ride id are set before routing, so the rating unit finds them already
        // filled.
        rideRatingData.rate = rate
        rideRatingData.rideId = dataProvider.rideId
        router.routeToRideRating()
    }

    /**
     * A ban deferred by handleBanningAfterRide is applied now, and the parent is asked to make the
     * driver unavailable. Without a deferred ban, active rides are refetched with the loading
     * dialog shown.
     */
    internal fun handleAvailabilityAfterRide() {
        interactorScope.launch {
            if (pendingBanning) {
                pendingBanning = false
                dataProvider.banningRepository.banLatest()
                onlineActions.emit(OnlineActions.WANTS_TO_BE_UNAVAILABLE_AFTER_RIDE_FINISH)
            } else {
                handleActiveRidesAndUpdateState(true)
            }
        }
    }

    /**
     * Only a change for the ride currently stored counts. A moved destination first closes cash
     * adjustment if it is open, then refetches active rides so the new destination is loaded.
     */
    internal fun handleBackOfficeChangeDestination(data: JsonElement?) {
        val change = gson.fromJson(data, DestinationChange::class.java)
        if (change?.rideId == dataProvider.rideRepository.ride?.rideId) {
            // Nothing to do when the destination did not actually move
            if (change.newDstLat == dataProvider.rideRepository.ride?.destination?.lat &&
                change.newDstLng == dataProvider.rideRepository.ride?.destination?.lng
            ) {
                return
            }
            if (router.isCashAdjustAttached()) {
                returnToOnlineState()
            }
            interactorScope.launch {
                handleActiveRidesAndUpdateState(false)
            }
        }
    }

    private fun handleEventOnRideStateValidationDismiss() {
        // Heading to the origin is logged as the accepted stage; every other state is logged as
        // boarded.
        val eventName = if (dataProvider.currentState.goingToOrigin) "Accepted_TapOnDismiss" else "Boarded_TapOnDismiss"
        sendEvent(ClientEvent.Event(eventName))
        state.update { uiState -> uiState.copy(rideStateValidation = null) }
    }

    private fun handleEventOnRideStateValidationPrimaryClick() {
        val eventName = if (dataProvider.currentState.goingToOrigin) "Accepted_TapOnConfirm" else "Boarded_TapOnConfirm"
        sendEvent(ClientEvent.Event(eventName))
        state.update { uiState -> uiState.copy(rideStateValidation = null) }
    }

    private fun handleEventOnRideStateValidationSecondaryClick() {
        // The loading dialog opens here. The refetch is called with fromDataSync false but still
        // closes the dialog, on success and on failure alike.
        state.update { uiState -> uiState.copy(rideStateValidation = null, showLoadingDialog = true) }
        interactorScope.launch {
            handleActiveRidesAndUpdateState(false)
        }
    }

    private fun handleEventShownToasts() {
        state.update { uiState -> uiState.copy(errorTextToast = null, infoTextToast = null) }
    }

    internal fun handleNeedFaceRecognition(event: EventManagerEvent) {
        interactorScope.launch {
            onlineActions.emit(OnlineActions.NEED_FACE_RECOGNITION)
        }
    }

    internal fun handlePenaltyBannedEvent(event: EventManagerEvent) {
        // A payload that fails to parse is logged and still produces a Banned state, with a null
        // penalty.
        val penalty = try {
            gson.fromJson(event.data, PenaltyInfo::class.java)
        } catch (e: Throwable) {
            providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, e)
            null
        }
        interactorScope.launch {
            acceptancePenaltyStateFlow.emit(AcceptancePenaltyState.Banned(penalty))
        }
    }

    internal fun handlePenaltyDeprioritizeEvent(event: EventManagerEvent) {
        // Uses the same parsing and null fallback as the banned case, emitting Deprioritized
        // instead.
        val penalty = try {
            gson.fromJson(event.data, PenaltyInfo::class.java)
        } catch (e: Throwable) {
            providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, e)
            null
        }
        interactorScope.launch {
            acceptancePenaltyStateFlow.emit(AcceptancePenaltyState.Deprioritized(penalty))
        }
    }

    internal fun handleRideRatingActions(action: RideRatingAction) {
        // The empty exception handler drops any failure of the refetch. Only FINISHED triggers a
        // refetch; other actions do nothing.
        interactorScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            if (action == RideRatingAction.FINISHED) {
                handleActiveRidesAndUpdateState(false)
            }
        }
    }

    internal fun handleStateShowRideCancelledToast() {
        state.update { uiState -> uiState.copy(errorTextToast = onlineTexts.inRideCancelNotificationMessage) }
    }

    internal fun handleStateShowRideForceFinishedToast() {
        state.update { uiState -> uiState.copy(infoTextToast = onlineTexts.inRideForceFinishNotificationMessage) }
    }

    internal fun logConnectionState(connectionState: String) {
        // Each connection state is logged at error level as a message, not as an exception.
        CrashlyticsDelegate.providerCrashlytics.logExceptionMessage(
            CrashlyticsLevel.ERROR,
            LogMessage(mapOf("errorLog" to connectionState))
        )
    }

    internal fun playChangePaymentSound() {
        if (dataProvider.isSoundsEnabled) {
            val audioManager = serviceProvider?.getSystemService("audio") as? AudioManager
            // Outside normal ringer mode the change is signalled by vibration instead of sound
            if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                val vibrator = serviceProvider?.getSystemService("vibrator") as? Vibrator
                if (vibrator != null) {
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The pattern alternates pause and vibration in milliseconds, starting
                            // with no pause: on for 500, 1000, 1500 and 2000, for 8000 ms in all.
                            // -1 means the pattern does not repeat. From API level O the same
                            // pattern goes through the helper's waveform effect.
                            vibrator.vibrate(AndroidSystemHelpers.createWaveform(longArrayOf(0L, 500L, 1000L, 1000L, 1000L, 1500L, 1000L, 2000L)))
                        } else {
                            vibrator.vibrate(longArrayOf(0L, 500L, 1000L, 1000L, 1000L, 1500L, 1000L, 2000L), -1)
                        }
                    }
                    // The return depends only on the vibrator service existing, even without
                    // vibration hardware. If the service is missing, execution falls through and
                    // the sound is played.
                    return
                }
            }

            val soundManager = serviceProvider?.getSystemService("sound_manager") as? SoundManager
            soundManager?.playChangePaymentSound()
        }
    }

    internal fun playPassengerMessageSound() {
        if (dataProvider.isSoundsEnabled) {
            val soundManager = serviceProvider?.getSystemService("sound_manager") as? SoundManager
            soundManager?.playPassengerMessageSound()
        }
    }

    internal suspend fun refreshToken() {
        // The mutex makes the check and the set one step, so concurrent TOKEN_EXPIRED events start
        // at most one refresh, and later ones are dropped while the flag is set. The lock is held
        // only while launching, not during the refresh. The launched job clears the flag once
        // refreshToken returns or throws.
        refreshMutex.withLock {
            if (!isRefreshingToken) {
                isRefreshingToken = true
                refreshTokenJob = interactorScope.launch(Dispatchers.IO) {
                    try {
                        authRefreshTokenController.refreshToken()
                    } finally {
                        stopRefreshingToken()
                    }
                }
            }
        }
    }

    /**
     * runCatching swallows any failure, and the caller does not wait for the result.
     */
    internal fun sendZeroRate() {
        interactorScope.launch {
            runCatching { dataProvider.sendZeroRate() }
        }
    }

    /**
     * Returns quietly when either service is missing. Id 13 is shared with the force-finish
     * notification, so whichever is posted later replaces the other.
     */
    internal fun showCancelRideNotification() {
        val manager = serviceProvider?.getSystemService("notification") as? NotificationManager ?: return
        val builder = serviceProvider?.getSystemService("ride_notification_builder") as? Notification.Builder ?: return
        builder.setSmallIcon(R.drawable.ic_snapp_notif)
            .setContentTitle(onlineTexts.inRideCancelNotificationTitle)
            .setContentText(onlineTexts.inRideCancelNotificationMessage)
        applyContentIntent(builder)
        manager.notify(13, builder.build())
    }

    internal fun showForceFinishRideNotification() {
        val manager = serviceProvider?.getSystemService("notification") as? NotificationManager ?: return
        val builder = serviceProvider?.getSystemService("ride_notification_builder") as? Notification.Builder ?: return
        builder.setSmallIcon(R.drawable.ic_snapp_notif)
            .setContentTitle(onlineTexts.rideForceFinishNotificationTitle)
            .setContentText(onlineTexts.inRideForceFinishNotificationMessage)
        applyContentIntent(builder)
        manager.notify(13, builder.build())
    }

    /**
     * Called from the refresh job's own finally block. Resetting both the job reference and the
     * flag lets the next refreshToken start a fresh job.
     */
    internal fun stopRefreshingToken() {
        refreshTokenJob?.cancel()
        refreshTokenJob = null
        isRefreshingToken = false
    }

    /**
     * Runs as long as the launching coroutine lives, copying each visibility value from the
     * provider into the UI state.
     */
    private suspend fun subscribeToNotifyAddOffer() {
        dataProvider.notifyAddOffer().collect { isVisible ->
            state.update { uiState -> uiState.copy(isAddOfferVisible = isVisible) }
        }
    }

    // ==========================================
    // Ride Flow Helpers
    // ==========================================

    fun handleNextRideAccepted() {
        // Callers store the next ride before calling this, because the hasNextRide check reads the
        // repository. The tag is set only after the unit is attached.
        if (dataProvider.hasNextRide) {
            router.attachNextRide()
            nextRideEvents.update { "next_ride_accepted" }
        }
    }

    /**
     * Posts, under id 12, a foreground-style notification with an extra action that opens the
     * app's offline screen. returnToOnlineState posts the plain version under the same id,
     * replacing this one.
     */
    fun showGoOfflineNotification() {
        val manager = serviceProvider?.getSystemService("notification") as? NotificationManager ?: return
        var notification: Notification? = null
        val builder = createForegroundNotification()
        if (builder != null) {
            val iconRes = R.drawable.ic_power_24dp
            val actionTitle = onlineTexts.dashboardUnavailabilityConfirmationPositiveAction
            val intent = Intent().apply {
                data = Uri.parse("balydriver://open/offline")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            val pendingIntent = resourceProvider?.getPendingIntentForActivity(
                0, intent, AppUtils.getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT), null
            )
            builder.addAction(
                Notification.Action.Builder(
                    Icon.createWithResource(resourceProvider?.packageName, iconRes),
                    actionTitle,
                    pendingIntent
                ).build()
            )
            notification = builder.build()
        }
        manager.notify(12, notification)
    }

    fun removeInRideOfferOverlay() {
        val manager = serviceProvider?.getSystemService("window") as WindowManager
        router.detachInRideOfferOverlay(manager)
    }

    /**
     * Bans only when no ride and no next ride are running. The reason is recorded at once. If a
     * child unit is attached, making the driver unavailable is deferred through pendingBanning
     * until post-ride FINISH; otherwise the latest ban is applied and the parent is asked right
     * away.
     */
    fun handleBanningAfterRide(reason: String?) {
        if (!eventManagerRepository.isInRide() && !dataProvider.hasNextRide) {
            dataProvider.banningRepository.ban(reason)

            if (router.hasChild()) {
                pendingBanning = true
            } else {
                dataProvider.banningRepository.banLatest()
                interactorScope.launch { onlineActions.emit(OnlineActions.WANTS_TO_BE_UNAVAILABLE_AFTER_RIDE_FINISH) }
            }
        }
    }

    fun updateForegroundNotification() {
        // Does nothing while inactive. The bundle carries at most one action, added only when
        // go-offline is enabled in the notification.
        if (isActive()) {
            val actions = Bundle()

            if (dataProvider.isGoOfflineActiveInNotification) {
                val iconRes = R.drawable.ic_power_24dp
                val actionTitle = onlineTexts.dashboardUnavailabilityConfirmationPositiveAction
                val intent = Intent().apply {
                    data = Uri.parse("balydriver://open/offline")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                actions.putParcelable(
                    " Key notification Action 1",
                    NotificationAction(iconRes, actionTitle, intent)
                )
            }

            ForegroundServiceHelper.updateForegroundService(router, actions, 8, 12, "balydriver://open")
        }
    }

    /**
     * When go-offline is enabled, posts the plain foreground notification under id 12, replacing
     * the one with the go-offline action. It then closes the offer and post-ride units and routes
     * to the in-ride unit.
     */
    fun returnToOnlineState() {
        if (dataProvider.isGoOfflineActiveInNotification) {
            val manager = serviceProvider?.getSystemService("notification") as? NotificationManager
            manager?.notify(12, createForegroundNotification()?.build())
        }
        router.detachOffer()
        router.detachPostRide()
        router.routeToInRide()
    }

    /**
     * Refetches the active rides and moves the flow to match. With a base ride, the next ride is
     * refreshed or cleared, the base ride is stored, and its state goes to advanceRideStatus; a
     * missing state sends the driver online. With no base ride, the driver goes online. On
     * failure, a stored next ride is promoted to the current ride; otherwise the driver goes
     * online.
     */
    @SuppressLint("CheckResult")
    suspend fun handleActiveRidesAndUpdateState(fromDataSync: Boolean) {
        if (isFetchingActiveRides.get()) return
        isFetchingActiveRides.set(true)

        if (fromDataSync) {
            state.update { uiState -> uiState.copy(showLoadingDialog = true) }
        }

        runCatching {
            dataProvider.fetchActiveRides()
        }.onSuccess { activeRides ->
            val baseRide = activeRides.baseRide
            if (baseRide != null) {
                val nextRide = activeRides.nextRide
                if (nextRide != null) {
                    // The next ride is stored before handleNextRideAccepted, because that method
                    // checks hasNextRide.
                    dataProvider.rideRepository.refreshNextRide(nextRide)
                    handleNextRideAccepted()
                } else {
                    clearNextRide()
                }

                // rideState is read after refreshRide, so it reflects the ride just fetched. A
                // null state is treated like having no ride.
                dataProvider.rideRepository.refreshRide(baseRide)
                dataProvider.rideState?.let {
                    advanceRideStatus(it.toInt())
                } ?: run {
                    clearNextRide()
                    dataProvider.setStateToOnline(OnlineDataProvider.ONLINE_REASON_NO_RIDE)
                }
            } else {
                clearNextRide()
                dataProvider.setStateToOnline(OnlineDataProvider.ONLINE_REASON_NO_RIDE)
            }
            isFetchingActiveRides.set(false)
            state.update { uiState -> uiState.copy(showLoadingDialog = false) }
        }.onFailure {
            if (dataProvider.hasNextRide) {
                // The next ride's status is read before the swap and before clearNextRide deletes
                // the next-ride slot. Otherwise it would no longer be reachable.
                val status = dataProvider.nextRideRideStatus
                dataProvider.resetRideCreationRetryDelayTime()
                dataProvider.rideRepository.swapRideWithNextRide()
                clearNextRide()
                advanceRideStatus(status.value)
            } else {
                clearNextRide()
                dataProvider.setStateToOnline(OnlineDataProvider.ONLINE_REASON_NO_RIDE)
            }
            isFetchingActiveRides.set(false)
            state.update { uiState -> uiState.copy(showLoadingDialog = false) }
        }
    }

    fun clearNextRide() {
        // The detached tag is published last, after the unit is detached and the stored next ride
        // is deleted.
        router.detachNextRide()
        dataProvider.rideRepository.deleteNextRide()
        nextRideEvents.update { "next_ride_detached" }
    }

    fun updateRideNotification(result: NotificationResult) {
        // NotificationSkipped and any other result leave the current notification as it is.
        when (result) {
            is NotificationResult.NotificationSuccess -> {
                result.builder?.let {
                    // Posting and cancelling both use one id, so NotificationFailure removes
                    // whatever a success posted.
                    notificationManager?.notify(InRideOfferFragment.IN_RIDE_OFFER_NOTIFICATION_ID, it.build())
                }
            }
            is NotificationResult.NotificationFailure -> notificationManager?.cancel(InRideOfferFragment.IN_RIDE_OFFER_NOTIFICATION_ID)
            else -> Unit
        }
    }

    fun playOfferSound() {
        if (dataProvider.isSoundsEnabled) {
            val audioManager = serviceProvider?.getSystemService("audio") as? AudioManager
            // Outside normal ringer mode the offer is signalled by vibration instead of sound
            if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                val vibrator = serviceProvider?.getSystemService("vibrator") as? Vibrator
                if (vibrator != null) {
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Uses the same 8000 ms non-repeating pattern as the payment-change
                            // vibration.
                            vibrator.vibrate(AndroidSystemHelpers.createWaveform(longArrayOf(0L, 500L, 1000L, 1000L, 1000L, 1500L, 1000L, 2000L)))
                        } else {
                            vibrator.vibrate(longArrayOf(0L, 500L, 1000L, 1000L, 1000L, 1500L, 1000L, 2000L), -1)
                        }
                    }
                    return
                }
            }

            val soundManager = serviceProvider?.getSystemService("sound_manager") as? SoundManager
            soundManager?.playOfferSound()
        }
    }

    /**
     * Stops both kinds of offer feedback, whichever one started. The sound stops first, so a
     * failing vibrator cancel is only logged and does not block it.
     */
    fun stopOfferFeedback() {
        val soundManager = serviceProvider?.getSystemService("sound_manager") as? SoundManager
        soundManager?.stopOfferSound()

        val vibrator = serviceProvider?.getSystemService("vibrator") as? Vibrator
        vibrator?.let {
            try {
                it.cancel()
            } catch (e: Exception) {
                providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, e)
            }
        }
    }

    /**
     * A null pre-finish result does nothing. Without cash adjustment, the ride finishes at once
     * with the receipt's shouldPayCash value as the amount. With cash adjustment, the adjustment
     * data is published, every ride unit and the in-ride offer are removed, and the flow routes to
     * cash adjustment. The finish then comes later from CollectedCashAction.
     */
    suspend fun checkFinishRide(shouldValidateState: Boolean) {
        runCatching {
            dataProvider.sendPreFinishSignal()
        }.onSuccess { preFinish ->
            if (preFinish != null) {
                if (!preFinish.cashAdjust) {
                    sendFinishSignal(preFinish.receipt.shouldPayCash, false, shouldValidateState)
                } else {
                    dataProvider.cashAdjustmentData.emit(
                        CashAdjustmentData(
                            preFinish.receipt.amount,
                            preFinish.receipt.creditCharge,
                            preFinish.receipt.shouldPayCash,
                            preFinish.adjustMaxCab,
                            preFinish.incrementalAmount
                        )
                    )
                    if (dataProvider.isGoOfflineActiveInNotification) {
                        showGoOfflineNotification()
                    }
                    router.detachOffer()
                    router.detachInRide()
                    router.detachNextRide()
                    router.detachInRideOffer()
                    dataProvider.offerRepository.clearInRideOffer()
                    removeInRideOfferOverlay()
                    router.routeToPostRideCashAdjustment()
                }
            }
        }.onFailure { error ->
            (error as? DataLayerError)?.let { handleRideErrorState(mapErrorToAction(it), it, false) }
        }
    }

    /**
     * A null response changes nothing. A response fills postRideData for the post-ride unit, moves
     * the state to finish, clears the cash dialog and, if the driver is banned, passes the reason
     * on. fromCashAdjust only decides where errors are reported.
     */
    suspend fun sendFinishSignal(amount: Double, fromCashAdjust: Boolean, shouldValidateState: Boolean) {
        runCatching {
            dataProvider.sendFinishSignal(amount, shouldValidateState)
        }.onSuccess { response ->
            if (response != null) {
                val postRideData = dataProvider.postRideData
                postRideData.income = response.income
                postRideData.todayIncome = response.todayIncome
                postRideData.message = response.paymentText
                postRideData.messageDescription = response.paymentTextDesc
                postRideData.isDesiredRide = response.isDesiredRide
                postRideData.hasNextRide = dataProvider.hasNextRide
                dataProvider.setStateToFinish()
                cashAdjustDialog = null
                if (response.isBanned) {
                    handleBanningAfterRide(response.banningReason)
                }
            }
        }.onFailure { error ->
            (error as? DataLayerError)?.let { handleRideErrorState(mapErrorToAction(it), it, fromCashAdjust) }
        }
    }

    suspend fun handleRideErrorState(action: RideErrorAction, error: DataLayerError, fromCashAdjust: Boolean) {
        when (action) {
            is RideErrorAction.Message -> {
                // showMessage is false only for a 422 error with validation data, where the
                // validation dialog already explains the problem, so a null message is sent.
                val message = if (action.showMessage) error.message else null
                if (fromCashAdjust) {
                    postRideEvents.emit(Pair("FINISH_ERROR", message))
                } else {
                    inRideRelatedEvents.emit(Pair("ADVANCE_STATE_ERROR", message))
                }
            }
            RideErrorAction.Silent -> Unit
        }
    }

    /**
     * Has side effects besides the mapping. A 422 error with validation data opens the validation
     * dialog. The listed statuses clear the cash dialog and apply the message as a ride status:
     * "5" leads to advanceRideStatus(5), while "abc" is logged and still returns Silent. Every
     * other status clears the cash dialog and shows the message.
     */
    fun mapErrorToAction(error: DataLayerError): RideErrorAction {
        return when (error.errorStatus) {
            422 -> {
                val validationData = error.dataLayerErrorData as RideStateValidation?
                if (validationData != null) {
                    state.update { uiState -> uiState.copy(rideStateValidation = validationData) }
                    RideErrorAction.Message(showMessage = false)
                } else {
                    RideErrorAction.Message(showMessage = true)
                }
            }

            // The error message carries the ride status the server expects
            1020, 1034, 1009, 1010 -> {
                cashAdjustDialog = null
                try {
                    advanceRideStatus(Integer.parseInt(error.message))
                } catch (e: Exception) {
                    providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, e)
                }
                RideErrorAction.Silent
            }

            else -> {
                cashAdjustDialog = null
                RideErrorAction.Message(showMessage = true)
            }
        }
    }

    /**
     * Returns at once; the mapping runs later in its own coroutine. Callers cannot rely on the
     * state having changed when this returns.
     */
    fun advanceRideStatus(status: Int) {
        interactorScope.launch {
            mapRideStatusToState(status, this@OnlineInteractor)
        }
    }

    fun playCancelRideSound() {
        if (dataProvider.isSoundsEnabled) {
            val soundManager = serviceProvider?.getSystemService("sound_manager") as? SoundManager
            soundManager?.playCancelRideSound()
        }
    }

    /**
     * The view supplies its compose constructor, its navigator container and the attach and detach
     * hooks declared by BaseView.
     */
    interface OnlineView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }
}
