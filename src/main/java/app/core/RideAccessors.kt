package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideStatusEnum
import cab.snapp.driver.models.dataAccessLayer.entities.ride.RideOptionsResponse
import cab.snapp.driver.models.dataAccessLayer.entities.status.StatusEntity
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import cab.snapp.driver.ride.models.entities.ride.RideDetailsEntity
import cab.snapp.driver.ride.repositories.OfferRepository

/*
 * The ride units read some members of the ride repositories in the other form (a getter call for a
 * property, a property for a function); these give each member that second form.
 */

fun RideRepository.getRide(): BaseRideEntity? = ride

fun RideRepository.getNextRide(): BaseRideEntity? = nextRide

fun RideRepository.getOptions(): RideOptionsResponse? = options

fun RideRepository.getNextOptions(): RideOptionsResponse? = nextOptions

fun RideRepository.getNextRideEntity(): ValueSubject<RideDetailsEntity> = nextRideEntity

fun RideRepository.getRideState(): RideStatusEnum = rideState

val RideRepository.isSingleDestinationRide: Boolean get() = isSingleDestinationRide()

val RideRepository.isMultiDestinationRide: Boolean get() = isMultiDestinationRide()

val RideRepository.isRoundTrip: Boolean get() = isRoundTrip()

fun OfferRepository.getOffersActions(): ValueSubject<OffersAction> = offersActions

val OfferRepository.offerOptionsEntity: ValueSubject<OfferOptionsEntity> get() = getOfferOptionsEntity()

val OfferRepository.canReceiveInRideOffer: Boolean get() = getCanReceiveInRideOffer()

val OfferRepository.openAppForInRideOffer: Boolean get() = getOpenAppForInRideOffer()

val OfferRepository.showOriginOnInRideOfferNotification: Boolean get() = getShowOriginOnInRideOfferNotification()

fun StatusRepository.getStatusEntity(): ValueSubject<StatusEntity> = statusEntity

val RideStateEntity.isOnline: Boolean get() = isOnline()

val RideStateEntity.isOffline: Boolean get() = isOffline()

val RideStateEntity.isOffering: Boolean get() = isOffering()

val RideStateEntity.isOfferingInRide: Boolean get() = isOfferingInRide()

val RideStateEntity.isInFeedBack: Boolean get() = isInFeedBack()

val OnlineDataProvider.currentState: RideStateEntity get() = getCurrentState()
