package app.core

import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.inrideoffer.api.InRideOfferActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the in-ride offer unit takes from the online unit that attaches it. */
interface InRideOfferDependencies {
    fun inRideOfferActions(): MutableSharedFlow<InRideOfferActions>
    fun networkServiceBuilder(): NetworkServiceBuilder
    fun offerRepository(): OfferRepository
    fun dehkhodaContainer(): DehkhodaContainer
}
