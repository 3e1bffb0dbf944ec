package app.core

import cab.snapp.driver.ride.repositories.OfferRepository
import io.reactivex.Observable

/** The in-ride offer overlay's data: the first in-ride offer each time the repository has one. */
class OverlayDataSource : DataSourceHolder() {

    lateinit var offerRepository: OfferRepository

    fun inRideOffer(): Observable<OfferEntity> = offerRepository.getInRideOffer().filter { it.isNotEmpty() }.map { it[0] }
}
