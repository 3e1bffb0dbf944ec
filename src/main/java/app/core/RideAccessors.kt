/*
 * Each accessor here is a single read of the member with the same name. What it returns, null and
 * the relay object included, is exactly what that member gives at the moment of the call; none of
 * them stores or converts a value. They are grouped by receiver: ride, offer, status, online
 * state, resources, ride entity, receipt and support.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.models.entities.ride.RideDetailsEntity
import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.online.dehkhoda.OnlineTexts
import com.jakewharton.rxrelay2.BehaviorRelay

/*
 * The ride units read some members of the ride repositories in the other form (a getter call for a
 * property, a property for a function); these give each member that second form.
 */

fun RideRepository.getRide(): BaseRideEntity? = ride

/**
 * The three getters below read the repository's properties each time they are called.
 */
fun RideRepository.getNextRide(): BaseRideEntity? = nextRide

fun RideRepository.getOptions(): RideOptionsResponse? = options

/**
 * Returns the relay itself and not its current value, so subscribers also see later emissions.
 */
fun RideRepository.getNextRideEntity(): BehaviorRelay<RideDetailsEntity> = nextRideEntity

fun RideRepository.getRideState(): RideStatusEnum = rideState

/**
 * These three properties call the repository's matching function on every read.
 */
val RideRepository.isSingleDestinationRide: Boolean get() = isSingleDestinationRide()

val RideRepository.isMultiDestinationRide: Boolean get() = isMultiDestinationRide()

val RideRepository.isRoundTrip: Boolean get() = isRoundTrip()

/**
 * Gives the offers relay itself, so callers can subscribe to it or read its latest value.
 */
fun OfferRepository.getOffersActions(): BehaviorRelay<OffersAction> = offersActions

/**
 * Each offer property below calls its getter again on every read.
 */
val OfferRepository.offerOptionsEntity: BehaviorRelay<OfferOptionsEntity> get() = getOfferOptionsEntity()

val OfferRepository.canReceiveInRideOffer: Boolean get() = getCanReceiveInRideOffer()

val OfferRepository.openAppForInRideOffer: Boolean get() = getOpenAppForInRideOffer()

val OfferRepository.showOriginOnInRideOfferNotification: Boolean get() = getShowOriginOnInRideOfferNotification()

/**
 * Returns the status relay, not a snapshot of it.
 */
fun StatusRepository.getStatusEntity(): BehaviorRelay<StatusEntity> = statusEntity

/**
 * These properties run the state entity's own checks at the moment they are read.
 */
val RideStateEntity.isOnline: Boolean get() = isOnline()

val RideStateEntity.isOffering: Boolean get() = isOffering()

val RideStateEntity.isInFeedBack: Boolean get() = isInFeedBack()

/**
 * Calls getCurrentState on every read, so two reads can give different states.
 */
val OnlineDataProvider.currentState: RideStateEntity get() = getCurrentState()

fun RideFlowRouter.isForegroundWorkerBound(): Boolean = isForegroundWorkerBound

fun OnlineInteractor.texts(): OnlineTexts = onlineTexts

fun OnlineInteractor.getRideNotificationBuilder(): android.app.Notification.Builder? = rideNotificationBuilder

/**
 * Only gives the call another name: stopOfferSound runs stopOfferFeedback.
 */
fun OnlineInteractor.stopOfferSound() = stopOfferFeedback()

val OnlineDataProvider.isGoOfflineActiveInNotification: Boolean get() = isGoOfflineActiveInNotification()

/**
 * The in-ride offer getters below pass on the provider's values, including null for the distance
 * and the ETA.
 */
fun OnlineDataProvider.getOpenAppForInRideOffer(): Boolean = openAppForInRideOffer

fun OnlineDataProvider.getShouldShowOriginOnInRideOfferNotification(): Boolean = shouldShowOriginOnInRideOfferNotification

fun OnlineDataProvider.getInRideOfferDestinationAddress(): String? = inRideOfferDestinationAddress

fun OnlineDataProvider.getInRideOfferSecondDestinationAddress(): String? = inRideOfferSecondDestinationAddress

fun OnlineDataProvider.getInRideOfferOriginDistance(): Int? = inRideOfferOriginDistance

fun OnlineDataProvider.getInRideOfferOriginEta(): Int? = inRideOfferOriginEta

fun OnlineDataProvider.getInRideOfferIsRoundTrip(): Boolean = inRideOfferIsRoundTrip

fun OnlineDataProvider.getInRideOfferHasWaiting(): Boolean = inRideOfferHasWaiting

fun OnlineDataProvider.isInRideOfferInTrafficZone(): Boolean = isInRideOfferInTrafficZone

fun OnlineDataProvider.isInRideOfferInPollutionControlZone(): Boolean = isInRideOfferInPollutionControlZone

fun OnlineDataProvider.getRideId(): String = rideId

fun OnlineDataProvider.isInRide(): Boolean = isInRide

fun OnlineDataProvider.getPollingConnection(): PollingConnection = pollingConnection

fun OnlineDataProvider.isSendParallelLocationEnabled(): Boolean = isSendParallelLocationEnabled

/**
 * These two give ResourceProvider's properties a getter form.
 */
fun ResourceProvider.getResources(): android.content.res.Resources = resources

fun ResourceProvider.getPackageName(): String = packageName

/**
 * Nullable because getRideState returns Int?.
 */
val OnlineDataProvider.rideState: Int? get() = getRideState()

/**
 * Ride entity getters; the nullable ones pass null through unchanged.
 */
fun BaseRideEntity.getRideId(): String? = rideId

fun BaseRideEntity.getPassengerName(): String? = passengerName

fun BaseRideEntity.getPassengerPhone(): String? = passengerPhone

fun BaseRideEntity.getSnappDriverRideOptions(): RideOptionsResponse? = snappDriverRideOptions

fun BaseRideEntity.getPriceCalculationType(): cab.snapp.driver.ride.models.entities.ride.RidePriceCalculationType? = priceCalculationType

fun BaseRideEntity.isChatEnabled(): Boolean = isChatEnabled

fun RideOptionsResponse.getExtraDestination(): cab.snapp.driver.models.dataAccessLayer.entities.ride.FormattedAddress? = extraDestination

fun RideOptionsResponse.getRoundTripPrice(): Int = roundTripPrice

fun RideReceipt.getRideOptions(): RideOptionsResponse? = rideOptions

/**
 * Returns the ride relay, not its current value.
 */
fun RideRepository.getRideEntity(): BehaviorRelay<cab.snapp.driver.ride.models.entities.ride.RideInfoMapper> = rideEntity

fun RideRepository.getDynamicCommissionABTests(): cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests? = dynamicCommissionABTests

fun NotificationRepository.getLastNotificationEntity(): BehaviorRelay<cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationPreviewItemEntity> = lastNotificationEntity

/**
 * Support entity getters in the same getter form.
 */
fun InRideSupportEntity.getCallCenterNumber(): String? = callCenterNumber

fun InRideSupportEntity.getFareReviewResponse(): cab.snapp.driver.models.dataAccessLayer.entities.ride.farereview.FareReviewResponse? = fareReviewResponse

fun InRideSupportEntity.getHasOnGoingTicket(): Boolean = hasOnGoingTicket
