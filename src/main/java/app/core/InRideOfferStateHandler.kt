/*
 * Turns one incoming value into either side effects or a new UI state for an online driver
 * session, choosing the handling by the index fixed at construction. Index 0 handles a ride state
 * and routes or detaches screens. Index 1 moves the data provider between online and offering by
 * offer count. Index 2 presents or tears down an in-ride offer through sound, an overlay or
 * attached screen, a broadcast receiver and a notification. Indexes 3 and 4 return a copied
 * OnlineUiState with a toast text. Any other index handles a StatusEntity, and the caller must
 * pass the value type that matches the index.
 */
package app.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.WindowManager
import cab.snapp.driver.common.R
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity
import kotlinx.coroutines.launch

/**
 * Acts as a single function whose branch is chosen by index. Side-effect branches return Unit,
 * while indexes 3 and 4 return the new OnlineUiState, so callers must use the result for those
 * two.
 */
class InRideOfferStateHandler(
    val presenter: OnlineInteractor,
    val index: Int
) : (Any) -> Any {

    /**
     * The List<OfferEntity> casts are unchecked because of type erasure: only the List type is
     * checked, so a list with other elements fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any {
        return when (index) {
            0 -> {
                val state = value as RideStateEntity
                // Runs before any ride-state check, so the reducer is applied for every ride
                // state, including ones that match no branch below.
                presenter.state.update(OnlineStateReducer(19))
                // The branches are checked in order, so an online state wins over the in-ride,
                // offering and feedback flags if several are set.
                if (state.isOnline) {
                    if (presenter.dataProvider.isGoOfflineActiveInNotification) {
                        presenter.showGoOfflineNotification()
                    }
                    presenter.router.detachOffer()
                    presenter.router.detachInRide()
                    presenter.router.detachPostRide()
                    // Starts a new collector coroutine in the interactor scope each time an online
                    // state arrives.
                    presenter.interactorScope.launch(block = OnlineStateCollector(presenter))
                } else if (state.goingToOrigin || state.waitingForPassenger || state.goingToDestination ||
                    state.goingTo2ndDestination || state.goingBackToOrigin
                ) {
                    // Any in-progress leg, from going to origin through going back to origin,
                    // first returns to the online state and only then handles the next accepted
                    // ride.
                    presenter.returnToOnlineState()
                    presenter.handleNextRideAccepted()
                } else if (state.isOffering) {
                    presenter.router.detachPostRide()
                    presenter.router.detachInRide()
                    val wasInRideOnline = presenter.isActive
                    // The safe cast leaves powerManager null when there is no service provider or
                    // the service is not a PowerManager. routeToOffer receives that value as is.
                    val powerManager = presenter.serviceProvider?.getSystemService(Context.POWER_SERVICE) as? PowerManager
                    presenter.router.routeToOffer(!wasInRideOnline, powerManager)
                } else if (state.isInFeedBack) {
                    // The ride id is stored for rating before the post-ride feedback screen is
                    // routed. The offer screens, stored in-ride offer and overlay are all removed
                    // first, and the finish event is sent last.
                    presenter.rideRatingData.rideId = presenter.dataProvider.getRideId()
                    var showGoOffline = presenter.dataProvider.isGoOfflineActiveInNotification()
                    if (showGoOffline) {
                        presenter.showGoOfflineNotification()
                    }
                    presenter.router.detachOffer()
                    presenter.router.detachInRide()
                    presenter.router.detachInRideOffer()
                    presenter.dataProvider.offerRepository.clearInRideOffer()
                    presenter.removeInRideOfferOverlay()
                    presenter.router.routeToPostRideFeedback()
                    presenter.sendEvent(ClientEvent.Event("finish"))
                }
                Unit
            }
            1 -> {
                val result = value as List<OfferEntity>
                // An empty list sets the state to online with the no-offer reason. Any non-empty
                // list switches to offering.
                if (result.isEmpty()) {
                    presenter.dataProvider.setStateToOnline(OnlineDataProvider.ONLINE_REASON_NO_OFFER)
                } else {
                    presenter.dataProvider.setStateToOffering()
                }
                Unit
            }
            2 -> {
                val offers = value as List<OfferEntity>
                if (!offers.isEmpty()) {
                    presenter.playOfferSound()
                    val powerManager = presenter.serviceProvider?.getSystemService(Context.POWER_SERVICE) as? PowerManager
                    val flags = presenter.dataProvider.showOverlayViewForInRideOfferABTests()
                    // Booleans joined with and/or are evaluated without short-circuiting. The
                    // overlay path needs the overlay flag and an inactive presenter. Otherwise the
                    // offer screen is attached when the presenter is active or the open-app
                    // setting is on.
                    val isFull = !presenter.isActive
                    if (flags and isFull) {
                        if (presenter.router.isForegroundWorkerBound()) {
                            val windowManager =
                                presenter.serviceProvider?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                            val inflater =
                                presenter.serviceProvider?.getSystemService("themed_app_layout_inflater") as? LayoutInflater
                            // The overlay is attached only when the foreground worker is bound and
                            // a WindowManager was found. The inflater, looked up by its custom
                            // service name, may still be null.
                            if (windowManager != null) presenter.router.attachInRideOfferOverlay(powerManager, windowManager, inflater)
                        }
                    } else if (presenter.isActive or presenter.dataProvider.getOpenAppForInRideOffer()) {
                        // The first argument is true only when the presenter is inactive and the
                        // open-app setting is on. For example, active gives false, and inactive
                        // with open-app on gives true.
                        presenter.router.attachInRideOffer(
                            !presenter.isActive and presenter.dataProvider.getOpenAppForInRideOffer(), powerManager
                        )
                    }

                    // The overlay flag is read again here. The receiver and notification are set
                    // up only when the overlay is not used.
                    if (!(presenter.dataProvider.showOverlayViewForInRideOfferABTests())) {
                        presenter.router.registerBroadcastReceiver(
                            presenter.inRideOfferBroadcastAction,
                            presenter.resourceProvider?.loadString(R.string.accept_ride_button_text)
                        )
                        val currentOffer = offers.first()
                        val notificationResult: NotificationResult =
                            if (presenter.isActive || currentOffer.origin?.formattedAddress == null || currentOffer.destination?.formattedAddress == null) NotificationEmpty
                            else {
                                val builder = run inner@{
                                    // With no notification builder, return@inner makes the block
                                    // yield null instead of leaving invoke, and that null is still
                                    // wrapped in NotificationSuccess.
                                    val builder = presenter.getRideNotificationBuilder() ?: run {
                                        return@inner null
                                    }
                                    // A price of 0 shows as "-- ". Otherwise the formatted integer
                                    // plus a space comes before the rials text, as in "title --
                                    // rials".
                                    val price = if (currentOffer.price == 0) "-- " else "${
                                        NumberFormatter.formatInteger(currentOffer.price)
                                    } "
                                    val title = "${presenter.texts().offerNotificationTitle} $price${presenter.texts().rials}"
                                    val body = presenter.buildOfferNotificationText()
                                    var zoneLabel = ""
                                    // The traffic and pollution zone labels are exclusive, and
                                    // traffic wins. Round trip and waiting are appended with " | "
                                    // separators, so all three set gives "traffic | round trip |
                                    // waiting".
                                    if (presenter.dataProvider.isInRideOfferInTrafficZone()) {
                                        zoneLabel += presenter.texts().offerNotificationTrafficZone
                                    } else if (presenter.dataProvider.isInRideOfferInPollutionControlZone()) {
                                        zoneLabel += presenter.texts().offerNotificationPollutionZone
                                    }
                                    if (presenter.dataProvider.getInRideOfferIsRoundTrip()) {
                                        if (!zoneLabel.isNullOrBlank()) {
                                            zoneLabel += " | "
                                        }
                                        zoneLabel += presenter.texts().offerNotificationRoundTrip
                                    }
                                    if (presenter.dataProvider.getInRideOfferHasWaiting()) {
                                        if (!zoneLabel.isNullOrBlank()) {
                                            zoneLabel += " | "
                                        }
                                        zoneLabel += presenter.texts().offerNotificationWaiting
                                    }
                                    val zoneLabelPresent = !zoneLabel.isNullOrBlank()
                                    // This body lists the offer text, then the destination label
                                    // with the destination address, an optional second destination
                                    // line, then the zone label after a blank line. With no second
                                    // destination and zone W, it reads "body\nDest A\n\nW".
                                    val richBody = if (presenter.dataProvider.getShouldShowOriginOnInRideOfferNotification()) {
                                        val originLine = "${presenter.texts().destination} ${
                                            presenter.dataProvider.getInRideOfferDestinationAddress()
                                        }"
                                        val secondDestinationPartial = presenter.dataProvider.getInRideOfferSecondDestinationAddress()?.let {
                                            "${presenter.texts().destination} $it"
                                        }
                                        val bodyLine = presenter.buildOfferNotificationText()
                                        val secondDestinationLine = if (secondDestinationPartial != null) "$secondDestinationPartial\n" else ""
                                        "$bodyLine\n$originLine\n$secondDestinationLine${
                                            if (zoneLabelPresent) "\n$zoneLabel" else ""
                                        }"
                                    } else {
                                        var secondOriginLine = presenter.dataProvider.getInRideOfferSecondDestinationAddress()?.let {
                                            "${presenter.texts().destination} $it"
                                        }
                                        var originDistanceOrEtaLine: String? = null
                                        // Distance is preferred over ETA, and each one fills its
                                        // own format string. The line is left out when both are
                                        // null.
                                        if (presenter.dataProvider.getInRideOfferOriginDistance() != null || presenter.dataProvider.getInRideOfferOriginEta() != null) {
                                            originDistanceOrEtaLine = if (presenter.dataProvider.getInRideOfferOriginDistance() != null) {
                                                String.format(presenter.texts().inRideOfferDestinationToOriginDistance, presenter.dataProvider.getInRideOfferOriginDistance())
                                            } else {
                                                String.format(presenter.texts().inRideOfferDestinationToOriginEta, presenter.dataProvider.getInRideOfferOriginEta())
                                            }
                                        }
                                        val bodyLine = presenter.buildOfferNotificationText()
                                        val secondOriginNewLine = if (secondOriginLine != null) "$secondOriginLine\n" else ""
                                        val originAddition = originDistanceOrEtaLine?.let { "$it\n" } ?: ""
                                        "$bodyLine\n$secondOriginNewLine$originAddition${
                                            if (zoneLabelPresent) "\n$zoneLabel" else ""
                                        }"
                                    }
                                    // The collapsed notification shows the short body text, while
                                    // BigTextStyle shows the richer multi-line text when the
                                    // notification is expanded.
                                    builder.setContentTitle(title).setContentText(body)
                                        .setStyle(
                                            Notification.BigTextStyle().bigText(richBody)
                                        ).setSmallIcon(R.drawable.ic_snapp_notif).setLargeIcon(
                                            BitmapFactory.decodeResource(
                                                presenter.resourceProvider?.getResources(),
                                                R.drawable.ic_snapp_notif
                                            )
                                        )
                                    val actionIcon = R.drawable.ic_power_24dp
                                    val actionText = presenter.texts().acceptRideButtonText
                                    // The action is the accept_ride_button_text string passed to
                                    // registerBroadcastReceiver above, which the receiver checks,
                                    // and the package is limited to this app.
                                    val openOffersIntent = Intent().apply {
                                        setPackage(presenter.resourceProvider?.getPackageName())
                                        setAction(presenter.resourceProvider?.loadString(R.string.accept_ride_button_text))
                                    }.run {
                                        // Request code 0 with FLAG_UPDATE_CURRENT reuses a
                                        // matching PendingIntent and replaces its extras, so
                                        // repeated offers update one accept action.
                                        presenter.resourceProvider?.getPendingIntentForBroadcastReceiver(
                                            0,
                                            this,
                                            AppUtils.getPendingIntentFlagForApiCodeS(PendingIntent.FLAG_UPDATE_CURRENT)
                                        )
                                    }
                                    builder.addAction(
                                        Notification.Action.Builder(
                                            Icon.createWithResource(presenter.resourceProvider?.getPackageName(), actionIcon),
                                            actionText,
                                            openOffersIntent
                                        ).build()
                                    )
                                    presenter.applyContentIntent(builder)
                                    builder
                                }
                                NotificationSuccess(builder)
                            }
                        // Receives either NotificationEmpty or NotificationSuccess, which may wrap
                        // a null builder.
                        presenter.updateRideNotification(notificationResult)
                    }
                } else {
                    // An empty offer list undoes the presentation in turn: it stops the sound,
                    // detaches the offer screen, removes the overlay, clears the notification with
                    // NotificationFailure and unregisters the receiver.
                    presenter.stopOfferSound()
                    presenter.router.detachInRideOffer()
                    presenter.removeInRideOfferOverlay()
                    presenter.updateRideNotification(NotificationFailure)
                    presenter.router.unregisterBroadcastReceiver()
                }
                Unit
            }
            3 -> {
                val uiState = value as OnlineUiState
                // Returns a copy with only the error toast set to the in-ride cancel message. The
                // caller must keep this returned state.
                uiState.copy(errorTextToast = presenter.texts().inRideCancelNotificationMessage)
            }
            4 -> {
                val uiState = value as OnlineUiState
                // Returns a copy with only the info toast set to the force-finish message.
                uiState.copy(infoTextToast = presenter.texts().inRideForceFinishNotificationMessage)
            }
            else -> {
                // Any index other than 0 to 4, negative ones included, lands here and expects a
                // StatusEntity.
                val result = value as StatusEntity
                if (result.isAvailable() && presenter.dataProvider.isInRide()) {
                    // The ride status advances only when the status is available, a ride is in
                    // progress and a ride state is stored. Otherwise nothing happens.
                    presenter.dataProvider.getRideState()?.let {
                        presenter.advanceRideStatus(it.toInt())
                    }
                }
                Unit
            }
        }
    }
}
