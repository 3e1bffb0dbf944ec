package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum
import cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview.FareReviewResponse
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.units.chat.di.RideChatActions
import cab.snapp.driver.ride.units.inride.api.InRideActions
import cab.snapp.driver.ride.units.inride.dehkhoda.InRideTexts
import cab.snapp.driver.ride.units.inride.models.RideDirection
import cab.snapp.driver.ride.units.inride.models.RideState
import cab.snapp.driver.ride.models.entities.RideSource
import cab.snapp.driver.ride.units.nextride.api.NextRideActions
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Interactor of the in-ride screen: it shows the current ride (passenger, addresses, fare, the
 * leg the driver is on) and hands the driver's steps to the online unit through [inRideActions]:
 * ADVANCE_STATE for arrived, boarded, the destinations and the finish, CANCEL once the ride was
 * cancelled with a reason. Calls go to the call unit when the in-app call is on (else the phone's
 * dialer), the chat to the chat unit (a passenger's message opens its pop-up), navigation to the
 * map apps, support to the support message unit.
 */
class InRideInteractor :
    UnitPresenterBase<InRideInteractor, InRideRouter, InRideInteractor.Presenter, InRideDataProvider, InRideTexts, RideDehkhodaKeys>() {

    /** Ride events the online unit hands on ("ride_message", "receipt_change", errors, ...). */
    @Inject
    lateinit var events: MutableSharedFlow<Pair<String, Any?>>

    @Inject
    lateinit var inRideActions: MutableSharedFlow<InRideActions>

    @Inject
    lateinit var nextRideEvents: MutableStateFlow<String>

    @Inject
    lateinit var nextRideActions: MutableSharedFlow<NextRideActions>

    @Inject
    lateinit var packageManager: PackageManager

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<InRideTexts, RideDehkhodaKeys>>

    @JvmField
    var mapId: Int = -1

    @Inject
    lateinit var rideOptionEqualityChecker: RideOptionEqualityChecker

    @Inject
    lateinit var mapModule: MapModule

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var supportMessageActions: MutableSharedFlow<SupportMessageActions>

    @Inject
    lateinit var state: StateProducer<InRideUIState, RideUiEvent>

    @Inject
    lateinit var inRideNavigationAppSelectAction: MutableSharedFlow<NavigationAppSelectedEvent>

    /** The chat unit's requests, and what it is asked to show. */
    @Inject
    lateinit var rideChatActions: MutableSharedFlow<RideChatActions>

    @Inject
    lateinit var chatAttachFlowCollector: FlowCollector<ChatAttachEvent>

    /** The call button for the call unit (CallBridgeAction.CallClick). */
    @Inject
    lateinit var inRideEventsFlowCollector: FlowCollector<SealedCallState>

    /** What the call unit tells (RideAction): Dismissed once a missed call was counted or seen. */
    @Inject
    lateinit var inRideActionFlowCollector: Flow<RideAction>

    override val savedInstanceTag: String
        get() = "InRide_TAG"

    override val savedInstanceState: Bundle?
        get() = null

    val inRideTexts: InRideTexts
        get() = state.value.texts

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        state.collectEvents { event -> onUiEvent(event) }

        interactorScope.launch {
            dataProvider.rideDataUpdates().collect { mapper -> handleStateRideData(mapper?.baseRide) }
        }
        interactorScope.launch {
            dataProvider.stateUpdates().collect { rideState -> rideState?.let { handleStateRideState(it) } }
        }
        interactorScope.launch {
            events.collect { event -> onRideEvent(event) }
        }
        interactorScope.launch {
            NextRideActionCollector(this@InRideInteractor).collectNextRideAction()
        }
        interactorScope.launch {
            dataProvider.locationUpdates().collect { location ->
                presenter?.flowPresenter?.emit(InRideEvent.DriverLocationUpdate(location.latitude, location.longitude, location.bearing))
            }
        }
        // The support message, closed by its back button, leaves the ride's screen.
        interactorScope.launch { supportMessageActions.collect { router.detachSupportMessage() } }
        router.registerInRideNavigationAppSelectReceiver(inRideNavigationAppSelectAction, interactorScope)
        refreshReceipt()
        dataProvider.initChat()
        interactorScope.launch {
            rideChatActions.collect { action ->
                when (action) {
                    RideChatActions.NAVIGATE_BACK -> {
                        router.detachChat()
                        showUnreadChat()
                    }
                    RideChatActions.ShowCallPicker -> {
                        router.detachChat()
                        callClick()
                    }
                    RideChatActions.GoToChat -> openChat(ChatAttachEvent.AttachScreen)
                }
            }
        }
        interactorScope.launch {
            dataProvider.cheetah.passengerMessages.collect {
                showUnreadChat()
                openChat(ChatAttachEvent.AttachPopUp)
            }
        }
        // The call button's missed-call badge.
        state.update { it.copy(missedCallCount = dataProvider.missedCallsCount) }
        interactorScope.launch {
            inRideActionFlowCollector.collect { action ->
                if (action == RideAction.Dismissed) state.update { it.copy(missedCallCount = dataProvider.missedCallsCount) }
            }
        }
        // The call unit hears the passenger's calls and places the driver's, when the in-app call is on.
        interactorScope.launch {
            if (dataProvider.isSupportInAppCall && runCatching { dataProvider.checkCallAvailability() }.getOrNull() == true) router.attachCall()
        }
    }

    /** The chat button's unread dot. */
    private fun showUnreadChat() = dataProvider.handleNewMessage { unread -> state.update { it.copy(hasUnreadChatMessages = unread) } }

    /** Asks the chat unit for [event] (it reads the last request as it attaches), then attaches it. */
    private suspend fun openChat(event: ChatAttachEvent) {
        if (!state.value.isChatEnabled) return
        chatAttachFlowCollector.emit(event)
        router.attachChat()
    }

    private suspend fun callClick() {
        if (router.isAttachCall) inRideEventsFlowCollector.emit(SealedCallState.CallClick.INSTANCE) else callPassenger(RideSource.CURRENT)
    }

    override fun onAttachPresenter() {
        (presenter as? Presenter.MapPresenter)?.let {
            it.mapModule = mapModule
            it.mapId = mapId
        }
        super.onAttachPresenter()
    }

    override fun onDehkhodaTextNotify(texts: InRideTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    override fun onBackPressed(): Boolean = router.anyChildHandleBackPress()

    /**
     * The view's events. The primary button moves the ride on; its end-of-ride tap finishes it.
     * Signal01 primary button, Signal02 call, Signal03 chat, Signal04 support, Signal05 route,
     * Signal06 my location, Signal07 addresses, Signal08 receipt refresh, Signal09 end of ride,
     * Signal10 car box, Signal12 cancel ride, Signal13 close the cancel reasons, Signal14 error
     * toast shown, Signal15 info and success toasts shown, Signal16 passenger message closed,
     * Signal18 confirm the destination change, Signal19 reject it, Signal20 close the car box,
     * Signal21 the destination change's time is over.
     */
    private suspend fun onUiEvent(event: RideUiEvent) {
        when (event) {
            RideUiEvent.Signal01, RideUiEvent.Signal09 -> advanceState()
            RideUiEvent.Signal02 -> callClick()
            RideUiEvent.Signal03 -> openChat(ChatAttachEvent.AttachScreen)
            RideUiEvent.Signal04 -> router.attachSupportMessage()
            RideUiEvent.Signal05 -> showNavigation()
            RideUiEvent.Signal06 -> {
                dataProvider.refreshLocation()
                presenter?.flowPresenter?.emit(InRideEvent.DriverMoved)
            }
            RideUiEvent.Signal07 -> presenter?.flowPresenter?.emit(InRideEvent.RedrawRoute)
            RideUiEvent.Signal08 -> refreshReceipt()
            RideUiEvent.Signal10 -> state.update { it.copy(showCarboxDialog = true) }
            RideUiEvent.Signal20 -> state.update { it.copy(showCarboxDialog = false) }
            RideUiEvent.Signal12 -> fetchCancelReasons()
            RideUiEvent.Signal13 -> state.update { it.copy(showCancelReasonModal = false) }
            is RideUiEvent.OnConfirmCancelRide -> cancelRide(event.selectedItem)
            RideUiEvent.Signal14 -> state.update { it.copy(errorTextToast = null) }
            RideUiEvent.Signal15 -> state.update { it.copy(infoTextToast = null, successTextToast = null) }
            RideUiEvent.Signal16 -> state.update { it.copy(passengerMessageDialogText = null) }
            is RideUiEvent.ShowPassengerMessage -> state.update { it.copy(passengerMessageDialogText = if (event.state) event.message else null) }
            RideUiEvent.Signal18 -> confirmChangeDestination()
            // A failed reject shows its error (CoroutineErrorHandler2) and keeps the question.
            RideUiEvent.Signal19 -> interactorScope.launch(CoroutineErrorHandler2(CoroutineExceptionHandler, this)) { RejectChangeDestinationJob() }
            RideUiEvent.Signal21 -> state.update { it.copy(showChangeDestinationDialog = false) }
            else -> Unit
        }
    }

    /** The driver's step: the online unit sends it and moves the ride's state on. */
    private suspend fun advanceState() {
        state.update { it.copy(isInRideActionEnable = false, primaryButtonAnimation = true) }
        inRideActions.emit(InRideActions.ADVANCE_STATE)
    }

    private fun handleStateRideData(ride: BaseRideEntity?) {
        ride ?: return
        val options = ride.snappDriverRideOptions
        state.update {
            it.copy(
                passengerName = ride.passengerName ?: "",
                passengerPhoneNumber = ride.passengerPhone,
                origin = ride.origin,
                destination = ride.destination,
                secondDestination = options?.extraDestination,
                isRoundTrip = (options?.roundTripPrice ?: 0) > 0,
                waiting = options?.snappDriverRideWaiting?.text,
                priceCalculationType = ride.priceCalculationType,
                isChatEnabled = ride.isChatEnabled,
                isCarboxServiceType = ride.serviceType == ServiceTypeEnum.BOX,
                packageInfo = ride.carBoxDetails?.boxPackageInfo,
                recipientName = ride.carBoxDetails?.recipientName,
                recipientPhoneNumber = ride.carBoxDetails?.recipientCellphone,
                showCallChatHolder = true,
                showDestination2Group = options?.extraDestination != null,
                showSupportGroup = true,
                driverName = dataProvider.driverName ?: "",
            )
        }
    }

    /** The ride's leg, from the ride's state, sets what the primary button says and does. */
    private suspend fun handleStateRideState(entity: RideStateEntity) {
        val hasSecondDestination = dataProvider.hasSecondDestination
        val isRoundTrip = dataProvider.isRoundTrip
        val rideState = when {
            entity.goingToOrigin -> RideState.TO_ORIGIN
            entity.waitingForPassenger -> RideState.AT_ORIGIN
            entity.goingToDestination -> if (hasSecondDestination || isRoundTrip) RideState.TO_FIRST_DESTINATION else RideState.TO_DESTINATION
            entity.goingTo2ndDestination -> if (hasSecondDestination) RideState.TO_SECOND_DESTINATION else RideState.BACK_TO_ORIGIN
            entity.goingBackToOrigin -> RideState.BACK_TO_ORIGIN
            else -> return
        }
        state.update {
            it.copy(
                rideState = rideState,
                isInRideActionEnable = true,
                primaryButtonAnimation = false,
                // Cancelling is offered until the passenger is on board.
                showCancelRideButton = entity.goingToOrigin || entity.waitingForPassenger,
            )
        }
        dataProvider.updateRideStateForChat()
        presenter?.flowPresenter?.emit(InRideEvent.RedrawRoute)
    }

    private suspend fun onRideEvent(event: Pair<String, Any?>) {
        when (event.first) {
            "ADVANCE_STATE_ERROR" -> state.update {
                it.copy(isInRideActionEnable = true, primaryButtonAnimation = false, errorTextToast = event.second as? String ?: "")
            }
            "ride_message" -> state.update { it.copy(passengerMessageDialogText = event.second as? String) }
            "passenger_sent_change_destination" -> (event.second as? PassengerChangeDestinationInfo)?.let { info ->
                state.update {
                    it.copy(
                        showChangeDestinationDialog = true,
                        changeDestinationPassengerInfo = info,
                        changeDestinationIsPostPrice = dataProvider.isPostPrice,
                    )
                }
            }
            "receipt_change" -> (event.second as? RideOptionsChangedModel)?.let { handleStateReceipt(it.rideReceipt) }
        }
    }

    private fun refreshReceipt() {
        interactorScope.launch {
            state.update { it.copy(refreshLoadingAnimation = true) }
            runCatching { dataProvider.getRideReceipt() }
                .onSuccess { receipt -> receipt?.let { handleStateReceipt(it) } }
                .onFailure { state.update { it.copy(isNetIncomeFail = true) } }
            state.update { it.copy(refreshLoadingAnimation = false) }
        }
    }

    private fun handleStateReceipt(receipt: RideReceipt) {
        state.update {
            it.copy(
                showFareGroup = true,
                isNetIncomeFail = false,
                inRideFareTitle = NumberFormatter.formatDouble(receipt.amount),
                inRideFareDescription = NumberFormatter.formatDouble(receipt.shouldPayCash),
                inRideNetPriceValue = NumberFormatter.formatDouble(receipt.amount - receipt.creditCharge),
            )
        }
    }

    /** Dials the passenger of the current ride, or of the next one. */
    fun callPassenger(source: RideSource) {
        val phone = if (source == RideSource.NEXT_RIDE) dataProvider.nextRidePassengerPhoneNumber else dataProvider.passengerPhoneNumber
        phone?.let { router.openDial(it) }
    }

    private fun showNavigation() {
        val value = state.value
        val (place, direction) = when (value.rideState) {
            RideState.UNKNOWN, RideState.TO_ORIGIN, RideState.BACK_TO_ORIGIN -> value.origin to RideDirection.ORIGIN
            RideState.TO_SECOND_DESTINATION -> value.secondDestination to RideDirection.SECOND_DESTINATION
            else -> value.destination to RideDirection.DESTINATION
        }
        place?.let { router.showNavigationOptionsFor(it.lat, it.lng, direction) }
    }

    private fun fetchCancelReasons() {
        interactorScope.launch {
            state.update { it.copy(confirmCancelRideButtonAnimation = true) }
            runCatching { dataProvider.fetchCancelReasons() }
                .onSuccess { list ->
                    state.update {
                        it.copy(
                            confirmCancelRideButtonAnimation = false,
                            showCancelReasonModal = true,
                            cancelReasons = list?.cancelRideReasons ?: emptyList(),
                        )
                    }
                }
                .onFailure { error -> handleStateErrorCancelRideConfirmation(error as? DataLayerError) }
        }
    }

    /** Sends the reason (if one was chosen), then cancels the ride. */
    private suspend fun cancelRide(reason: Pair<Int, String>?) {
        state.update { it.copy(confirmCancelRideConfirmationButtonAnimation = true) }
        runCatching {
            reason?.let { dataProvider.sendCancelReason(it.first) }
            dataProvider.cancelRide()
        }.onSuccess {
            sendEvent(ClientEvent.Event("cancel_ride_by_driver"))
            successCancelRide(reason?.first)
        }.onFailure { error ->
            handleStateErrorCancelRideConfirmation(error as? DataLayerError)
        }
    }

    /** The ride is cancelled: the online unit takes the driver back to online. */
    suspend fun successCancelRide(cancelReason: Int?) {
        state.update {
            it.copy(showCancelReasonModal = false, showCancelRideConfirmation = false, confirmCancelRideConfirmationButtonAnimation = false)
        }
        sendCancelReason()
    }

    internal fun handleStateErrorCancelRideConfirmation(error: DataLayerError?) {
        state.update {
            it.copy(
                confirmCancelRideButtonAnimation = false,
                confirmCancelRideConfirmationButtonAnimation = false,
                errorTextToast = error?.message ?: "",
            )
        }
    }

    private suspend fun confirmChangeDestination() {
        state.update { it.copy(confirmChangeDestinationAnimation = true) }
        runCatching { dataProvider.confirmChangeDestination() }
            .onSuccess { state.update { it.copy(confirmChangeDestinationAnimation = false, showChangeDestinationDialog = false) } }
            .onFailure { error ->
                state.update { it.copy(confirmChangeDestinationAnimation = false, errorTextToast = (error as? DataLayerError)?.message ?: "") }
            }
    }

    internal fun onSuccessFareReviewAndOpenModal(reviews: FareReviewResponse) {
        state.update { it.copy(allFareReviewReasons = reviews.reasons, showPriceReviewDialog = true) }
    }

    interface Presenter : BasePresenter {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        val flowPresenter: MutableSharedFlow<InRideEvent>

        interface MapPresenter {
            var mapModule: MapModule?
            var mapId: Int
        }
    }
}
