package app.core

import cab.snapp.driver.ride.repositories.OfferRepository
import com.jakewharton.rxrelay2.BehaviorRelay

/** The offers that are the driver's own, not ones sent to several drivers at once. */
fun List<OfferEntity>.getActualOffersSize(): Int = count { !it.isMulticast }

/** The offer's id as the offer screen sends it back: its ride id. */
val OfferEntity.offerId: String get() = rideId ?: ""

/** Accepting an offer: the accept call, then the ride it became. */
suspend fun OfferDataProvider.acceptOffer(offerId: String) = acceptRideRequest(offerId)

val OfferRepository.acceptancePenaltyConfig: BehaviorRelay<AcceptanceConfig> get() = getAcceptancePenaltyConfig()
