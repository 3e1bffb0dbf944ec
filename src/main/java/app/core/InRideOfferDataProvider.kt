package app.core

import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.inrideoffer.network.BalyNetworkInRideOfferApiService
import io.reactivex.Observable

/** The in-ride offer unit's data: the offer waiting in the repository, and its accept request. */
class InRideOfferDataProvider : DataSourceHolder() {

    lateinit var offerRepository: OfferRepository

    lateinit var inRideOfferApiService: BalyNetworkInRideOfferApiService

    /** The first in-ride offer each time the repository's list has one. */
    fun inRideOffer(): Observable<OfferEntity> = offerRepository.getInRideOffer().filter { it.isNotEmpty() }.map { it[0] }

    fun clearInRideOffer() = offerRepository.clearInRideOffer()

    suspend fun acceptInRideOfferRequest() = withDispatcherAndErrorHandler {
        inRideOfferApiService.acceptRide(offerRepository.getInRideOffer().value?.firstOrNull()?.rideId ?: "")
    }
}
