/*
 * Drives the ride-offer screen: it turns UI events from the state producer into state updates and
 * offer actions, and reacts to offer lists pushed by the repository. On attach it starts
 * collectors for the penalty config, UI events, driver status, the optional offline switch and
 * offer multicasts. Each ADD multicast also brings the app forward, plays a sound or vibration and
 * posts a notification under id 14. Accepting and rejecting go out on the shared offerActions flow
 * and cancel that notification, as does onDetach, which also stops sound and vibration. All screen
 * data lives in one OfferUiState, changed through copy so each handler touches only its own
 * fields.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.AUDIO_SERVICE
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Context.POWER_SERVICE
import android.content.Context.VIBRATOR_SERVICE
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import cab.snapp.driver.common.R
import cab.snapp.driver.common.compose.components.address.AddressTypes
import cab.snapp.driver.models.dataAccessLayer.entities.MulticastAction
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.ride.units.offer.dehkhoda.OfferTexts
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.launch

class OfferInteractor : UnitPresenterBase<OfferInteractor, OfferRouter, OfferInteractor.OfferPresenter, OfferDataProvider, OfferTexts, RideDehkhodaKeys>() {

    @Inject
    lateinit var context: Context

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    lateinit var locationUtil: LocationUtil

    @Inject
    lateinit var mapModule: MapModule

    /**
     * Shared outbound channel: Accepting, Accept and Reject actions are emitted here from
     * interactorScope, so the emitting handlers never suspend the caller.
     */
    @Inject
    lateinit var offerActions: MutableSharedFlow<OfferAction>

    /**
     * Receives Show(config, true) when the penalty threshold banner is tapped.
     */
    @Inject
    lateinit var offerPenaltyStateFlow: MutableSharedFlow<AcceptancePenaltyState>

    /**
     * Single source of the screen's OfferUiState and the inbound OfferEvent stream; every handler
     * below reads state.value and writes through state.update.
     */
    @Inject
    lateinit var state: StateProducer<OfferUiState, OfferEvent>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<OfferTexts, RideDehkhodaKeys>>

    /** The offer screen's offline switch: each emission closes the offer to go offline. */
    val offlineSwitchTriggerFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Stays -1 until injection fills it; onAttachPresenter copies it to a map presenter.
     */
    @Inject
    @Named("dashboardMapResId")
    @JvmField
    var mapId = -1

    /**
     * Reads the texts last stored by onDehkhodaTextNotify, so the message and notification strings
     * follow the latest texts.
     */
    fun getOfferTexts() = state.value.texts

    /**
     * Always null, so no saved bundle is offered for restoring this unit.
     */
    override val savedInstanceState: Bundle? get() = null

    override val savedInstanceTag: String get() = "Offer_TAG"

    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        interactorScope.launch {
            AcceptancePenaltyConfigCollector(this@OfferInteractor).collect()
        }

        // Events with no branch here fall to else and are ignored.
        state.collectEvents { event ->
            when (event) {
                is OfferEvent.ChangeOfferCard -> handleEventChangeOfferCard(event.pagerIndex, event.actualPosition)
                is OfferEvent.HideButtonsWhileScrollingOffer -> handleEventHideButtonsWhileScrollingOffer()
                is OfferEvent.AddressClicked -> handleEventOnAddressClick(event.type)
                is OfferEvent.NextOfferSideButtonClicked -> handleEventOnClickNextOfferSideButton()
                is OfferEvent.PreviousOfferSideButtonClicked -> handleEventOnClickPreviousOfferSideButton()
                is OfferEvent.OfferAccepted -> handleEventOnOfferAccepted(event.offerId)
                is OfferEvent.OfferRejected -> dataProvider.getOfferById(event.offerId)?.let {
                    // An unknown offer id yields null from getOfferById, and the reject is
                    // skipped.
                    handleRejectOffer(it, offerActions, serviceProvider)
                }
                is OfferEvent.ThresholdAcceptancePenaltyClicked -> handleEventOnThresholdAcceptancePenaltyClicked()
                is OfferEvent.HideToasts -> handleStateHideToasts()
                else -> Unit
            }
        }

        interactorScope.launch {
            // Available stops the switch spinner and marks the driver available; waiting starts
            // the spinner; any other status changes nothing.
            dataProvider.driverStatus().collect { entity ->
                if (entity.isAvailable) {
                    handleStateStopAvailabilitySwitchLoading()
                    handleStateOnSetAvailability(true)
                } else if (entity.isWaiting) {
                    handleStateStartAvailabilitySwitchLoading()
                }
            }
        }

        // Read once at attach: if the flag is off, no collector is started and later emissions on
        // offlineSwitchTriggerFlow are dropped.
        val goOfflineActiveInOffer = dataProvider.isGoOfflineActiveInOffer()
        state.update { it.copy(showOfflineSwitch = goOfflineActiveInOffer) }
        if (state.value.showOfflineSwitch) {
            interactorScope.launch {
                offlineSwitchTriggerFlow.collect {
                    router.closeOffer(CloseOfferEntity.REASON_GO_OFFLINE)
                }
            }
        }

        interactorScope.launch {
            // The list is applied before the ADD side effects, so the pager position and counters
            // are current when the app is brought forward.
            dataProvider.offerRepository.offersActions.asFlow().collect { multicast ->
                handleEventOnSetData(multicast.offers)

                // a new offer arrived from the server
                if (multicast.action == MulticastAction.ADD) {
                    openAppIfNecessary()
                    playOfferSoundOrVibrate()
                    showOfferNotification()
                }
            }
        }
    }

    /**
     * Cancels the offer notification, publishes Accept and reports the "accepted" status; called
     * only after acceptOffer returns without throwing.
     */
    private fun handleAcceptOffer(
        offer: OfferEntity,
        actions: MutableSharedFlow<OfferAction>,
        provider: ServiceProvider?
    ) {
        (provider?.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(14)
        interactorScope.launch {
            actions.emit(OfferAction.Accept(offer))
        }
        sendEvent(OfferReportEvent.Status("accepted"))
    }

    /**
     * Cancels the offer notification and publishes Reject; used both for a user reject and as the
     * fallback when accepting fails.
     */
    private fun handleRejectOffer(
        offer: OfferEntity,
        actions: MutableSharedFlow<OfferAction>,
        provider: ServiceProvider?
    ) {
        (provider?.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(14)
        interactorScope.launch {
            actions.emit(OfferAction.Reject(offer))
        }
    }

    /**
     * Keeps the raw pager index and the list position it maps to side by side.
     */
    private fun handleEventChangeOfferCard(pagerIndex: Int, actualPosition: Int) {
        state.update { it.copy(indexOfPagerState = pagerIndex, lastOfferPosition = actualPosition) }
    }

    private fun handleEventHideButtonsWhileScrollingOffer() {
        state.update { it.copy(areButtonsVisible = false) }
    }

    private fun handleEventOnAddressClick(type: AddressTypes) {
        // The presenter is told of the click before the matching expanded flag is toggled; a
        // second click on the same type collapses it again.
        processOnlyPresenter(AddressSelectionEvent.OnAddressClick(type))
        when (type) {
            AddressTypes.Source ->
                state.update { it.copy(isOriginAddressExpanded = !it.isOriginAddressExpanded) }

            AddressTypes.Destination ->
                state.update { it.copy(isDestinationAddressExpanded = !it.isDestinationAddressExpanded) }

            AddressTypes.SecondDestination ->
                state.update { it.copy(isSecondDestinationAddressExpanded = !it.isSecondDestinationAddressExpanded) }
        }
    }

    /**
     * No bounds check: the pager index is mapped onto the list modulo its size in
     * handleEventOnSetData, so any integer stays usable.
     */
    private fun handleEventOnClickNextOfferSideButton() {
        state.update { it.copy(indexOfPagerState = it.indexOfPagerState + 1) }
    }

    private fun handleEventOnClickPreviousOfferSideButton() {
        state.update { it.copy(indexOfPagerState = it.indexOfPagerState - 1) }
    }

    /**
     * Accepting is published first so listeners can react at once; the network accept then runs in
     * presenterScope with its own handler.
     */
    private fun handleEventOnOfferAccepted(offerId: String) {
        val offer = dataProvider.getOfferById(offerId) ?: return
        interactorScope.launch {
            offerActions.emit(OfferAction.Accepting(offer))
        }
        // Any failure in the block lands here: a DataLayerError also sets an error toast, and
        // every failure then rejects the offer.
        presenterScope.launch(CoroutineExceptionHandler { _, throwable ->
            (throwable as? DataLayerError)?.let { handleStateShowErrorDataLayer(it) }
            handleRejectOffer(offer, offerActions, serviceProvider)
        }) {
            handleStateLoadingAcceptRideButton()
            // If this throws, handleAcceptOffer is skipped and the handler above runs instead.
            dataProvider.acceptOffer(offerId)
            handleAcceptOffer(offer, offerActions, serviceProvider)
        }
    }

    /**
     * Rebuilds pager state from a fresh offer list while keeping the page on the offer the driver
     * was looking at.
     */
    private fun handleEventOnSetData(offers: List<OfferEntity>) {
        val value = state.value
        var tmpIndexOfUi = value.indexOfPagerState
        var tmpCurrentPosition = value.currentActualPosition

        // Only when the list shrank from three or more items: the removed item is found and the
        // current position is recomputed against the new list.
        if (offers.size < value.presentationList.size && value.presentationList.size >= 3) {
            var deletedItem: OfferEntity? = null
            for (item in value.presentationList) {
                // If several items vanished, the last one found in list order wins.
                if (!offers.contains(item)) deletedItem = item
            }
            val middleItem = value.presentationList[value.currentActualPosition]

            // Removing the viewed offer moves the position to the new last index; otherwise the
            // position follows that offer to its new index, e.g. viewing old index 2 and losing
            // index 0 moves it to 1.
            if (deletedItem == middleItem) {
                tmpCurrentPosition = offers.lastIndex
            } else {
                offers.forEachIndexed { index, offerEntity ->
                    if (middleItem == offerEntity) tmpCurrentPosition = index
                }
            }
        }

        // Page index i shows list position floorMod(i - 2^30, size). Starting one above and
        // pre-decrementing, the first test uses the unchanged index, and at most size - 1 steps
        // follow. Example with size 3: 2^30 mod 3 is 1, so i maps to (i - 1) mod 3; from index 5
        // with target 0, 5 maps to 1 and 4 maps to 0, giving 4. minOf keeps the target inside the
        // new list. An empty list leaves the index unchanged.
        if (offers.isNotEmpty()) {
            // walk the pager index back until it lands on the page of the current offer
            tmpIndexOfUi++
            while (Math.floorMod(--tmpIndexOfUi - (1 shl 30), offers.size) != minOf(tmpCurrentPosition, offers.lastIndex));
        }

        state.update {
            it.copy(
                presentationList = offers,
                offerTripsCount = offers.size,
                actualTripsCount = offers.getActualOffersSize(),
                indexOfPagerState = tmpIndexOfUi
            )
        }

        // One offer shows neither control, two show only the incoming-trip shortcut, and three or
        // more show both.
        var incomingTripShortCutVisibility = false
        var moreTripAvailable = false
        if (state.value.presentationList.size == 2) {
            incomingTripShortCutVisibility = true
        } else if (state.value.presentationList.size > 2) {
            moreTripAvailable = true
            incomingTripShortCutVisibility = true
        }
        state.update {
            it.copy(
                moreTripAvailable = moreTripAvailable,
                incomingTripShortCutVisibility = incomingTripShortCutVisibility
            )
        }
    }

    /**
     * The threshold banner shows only when banningThreshold, numberOfOffers and stage are all
     * non-null; stage is checked but not stored, and any missing field hides it.
     */
    internal fun handleEventOnShowAcceptancePenaltyThreshold(config: AcceptancePenaltyConfig) {
        val banningThreshold = config.banningThreshold
        val numberOfOffers = config.numberOfOffers
        if (banningThreshold != null && numberOfOffers != null && config.stage != null) {
            state.update {
                it.copy(
                    showAcceptancePenaltyThreshold = true,
                    acceptancePenaltyBanningThreshold = banningThreshold,
                    acceptancePenaltyNumberOfOffers = numberOfOffers
                )
            }
        } else {
            state.update { it.copy(showAcceptancePenaltyThreshold = false) }
        }
    }

    private fun handleEventOnThresholdAcceptancePenaltyClicked() {
        // Uses the repository's current config; with none loaded the click does nothing.
        val config = dataProvider.offerRepository.acceptancePenaltyConfig.value ?: return
        interactorScope.launch {
            offerPenaltyStateFlow.emit(AcceptancePenaltyState.Show(config, true))
        }
    }

    private fun handleStateHideToasts() {
        state.update { it.copy(errorToastText = null) }
    }

    private fun handleStateLoadingAcceptRideButton() {
        state.update { it.copy(isAcceptButtonLoading = true) }
    }

    private fun handleStateOnSetAvailability(isAvailable: Boolean) {
        state.update { it.copy(isAvailable = isAvailable) }
    }

    private fun handleStateShowErrorDataLayer(error: DataLayerError) {
        // Status 1007, 1008 and 1047 each pick a dedicated text; any other status falls back to
        // acceptingRideFailedNew.
        val message = when (error.errorStatus) {
            1007 -> getOfferTexts().acceptingRideFailedAcceptedBefore
            1008 -> getOfferTexts().acceptingRideFailedByUser
            1047 -> getOfferTexts().errorAcceptRideSameNumber
            else -> getOfferTexts().acceptingRideFailedNew
        }
        state.update { it.copy(errorToastText = message) }
    }

    private fun handleStateStartAvailabilitySwitchLoading() {
        state.update { it.copy(isAvailabilitySwitchLoading = true) }
    }

    private fun handleStateStopAvailabilitySwitchLoading() {
        state.update { it.copy(isAvailabilitySwitchLoading = false) }
    }

    /**
     * The app is asked to open when this unit is not active; the power manager is passed along and
     * may be null.
     */
    private fun openAppIfNecessary() {
        val powerManager = serviceProvider?.getSystemService(POWER_SERVICE) as? PowerManager
        router.openApp(!isActive(), powerManager)
    }

    /**
     * Runs only when sounds are enabled. If the ringer is not in normal mode and a vibrator
     * service exists, it vibrates when hardware allows and returns without sound; otherwise,
     * including silent mode with no vibrator service, the sound manager plays the offer sound.
     */
    @Suppress("DEPRECATION")
    private fun playOfferSoundOrVibrate() {
        if (dataProvider.isSoundsEnabled()) {
            val audioManager = serviceProvider?.getSystemService(AUDIO_SERVICE) as? AudioManager
            if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                val vibrator = serviceProvider?.getSystemService(VIBRATOR_SERVICE) as? Vibrator
                if (vibrator != null) {
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Timings alternate off and on starting with a 0 ms delay: buzzes of
                            // 500, 1000, 1500 and 2000 ms with 1000 ms gaps, 5000 ms of vibration
                            // in all; -1 means the pattern plays once.
                            vibrator.vibrate(
                                VibrationEffect.createWaveform(
                                    longArrayOf(0L, 500L, 1000L, 1000L, 1000L, 1500L, 1000L, 2000L),
                                    -1
                                )
                            )
                        } else {
                            vibrator.vibrate(longArrayOf(0L, 500L, 1000L, 1000L, 1000L, 1500L, 1000L, 2000L), -1)
                        }
                    }
                    return
                }
            }
            (serviceProvider?.getSystemService("sound_manager") as? SoundPlayer)?.apply {
                playOfferSound()
            }
        }
    }

    /**
     * Posts nothing unless both origin and destination carry a formatted address; the same id 14
     * is later cancelled on accept, reject and detach.
     */
    @Suppress("DEPRECATION")
    private fun showOfferNotification() {
        val value = state.value
        val notificationManager =
            serviceProvider?.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager ?: return

        val origin = value.origin
        val destination = value.destination
        val secondDestination = value.secondDestination
        val hasWaiting = value.hasWaiting
        val inPollutionControlZone = value.isInPollutionControlZone
        val inTrafficZone = value.isInTrafficZone
        val roundTrip = value.isRoundTrip

        var notification: Notification? = null
        if (origin?.formattedAddress != null && destination?.formattedAddress != null) {
            // Addresses over 30 characters are cut to their first 30 and given an ellipsis, so a
            // 45-character address shows 31 characters.
            val originAddress = if (origin.formattedAddress!!.length > 30) {
                origin.formattedAddress!!.substring(0, 30) + "\u2026"
            } else {
                origin.formattedAddress!!
            }
            val originText = getOfferTexts().origin + " " + originAddress

            val destinationAddress = if (destination.formattedAddress!!.length > 30) {
                destination.formattedAddress!!.substring(0, 30) + "\u2026"
            } else {
                destination.formattedAddress!!
            }
            val destinationText = getOfferTexts().destination + " " + destinationAddress

            var offerSubtitle = ""
            // Traffic zone takes precedence over pollution zone; the remaining tags join with " |
            // ", e.g. a second destination plus waiting yields "A | B" with no leading separator.
            if (inTrafficZone) {
                offerSubtitle += getOfferTexts().offerNotificationTrafficZone
            } else if (inPollutionControlZone) {
                offerSubtitle += getOfferTexts().offerNotificationPollutionZone
            }
            if (secondDestination != null) {
                if (offerSubtitle.isNotBlank()) offerSubtitle += " | "
                offerSubtitle += getOfferTexts().offerNotificationSecondDestinationOption
            }
            if (roundTrip) {
                if (offerSubtitle.isNotBlank()) offerSubtitle += " | "
                offerSubtitle += getOfferTexts().offerNotificationRoundTrip
            }
            if (hasWaiting) {
                if (offerSubtitle.isNotBlank()) offerSubtitle += " | "
                offerSubtitle += getOfferTexts().offerNotificationWaiting
            }

            val textOffer = "$originText\n$destinationText\n$offerSubtitle"

            // On Android O and above the ride builder from NotificationFactory is used; older
            // versions build one here with sound disabled.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationFactory.rideBuilder(context)
            } else {
                Notification
                    .Builder(context)
                    .setSound(null)
            }
            builder
                .setContentTitle(getOfferTexts().offerNotificationTitle)
                .setContentText(textOffer)
                .setStyle(Notification.BigTextStyle().bigText(textOffer))
                .setSmallIcon(R.drawable.ic_snapp_notif)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_snapp_notif))
            // Tapping opens the app's deep link in a new task without animation;
            // FLAG_UPDATE_CURRENT lets a repeat replace the earlier intent's extras.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent().apply {
                        data = Uri.parse("snappdriver://open")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    },
                    PendingIntentFlags.getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT)
                )
            )
            notification = builder.build()
        }

        if (notification != null) {
            notificationManager.notify(14, notification)
        }
    }

    /**
     * The map id and module are copied before super.onAttachPresenter, and only to a presenter
     * that also implements OfferMapPresenter.
     */
    override fun onAttachPresenter() {
        presenter?.run {
            if (this is OfferPresenter.OfferMapPresenter) {
                this.mapId = this@OfferInteractor.mapId
            }

            if (this is OfferPresenter.OfferMapPresenter) {
                this.mapModule = this@OfferInteractor.mapModule
            }
        }
        super.onAttachPresenter()
    }

    /**
     * Returns true whatever the screen state.
     */
    override fun onBackPressed(): Boolean = true

    /**
     * Storing the texts in state is what getOfferTexts later reads.
     */
    override fun onDehkhodaTextNotify(texts: OfferTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update {
            it.copy(texts = texts)
        }
    }

    /**
     * Stops the offer sound, cancels vibration and removes notification 14 before the base detach;
     * a failing vibrator cancel is logged as non-fatal and does not stop the rest.
     */
    override fun onDetach() {
        (serviceProvider?.getSystemService("sound_manager") as? SoundPlayer)?.apply {
            stopOfferSound()
        }
        (serviceProvider?.getSystemService(VIBRATOR_SERVICE) as? Vibrator)?.run {
            try {
                cancel()
            } catch (ex: Exception) {
                providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, ex)
            }
        }
        (serviceProvider?.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.run {
            cancel(14)
        }
        super.onDetach()
    }

    /**
     * Sends an address event straight to the presenter's flow without touching state; with no
     * presenter attached the event is dropped.
     */
    internal fun processOnlyPresenter(action: AddressSelectionEvent) {
        interactorScope.launch {
            presenter?.flowPresenter?.emit(action)
        }
    }

    interface OfferPresenter : BasePresenter {
        override val composeViewConstructor: ComposeViewConstructor

        /**
         * Receives address-selection events forwarded by processOnlyPresenter.
         */
        val flowPresenter: MutableSharedFlow<AddressSelectionEvent>

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()

        /**
         * Does not extend OfferPresenter; a presenter implementing both gets the map id and module
         * from onAttachPresenter.
         */
        interface OfferMapPresenter {
            var mapId: Int
            var mapModule: MapModule
        }
    }
}
