package app.core

import cab.snapp.driver.ride.repositories.OfferRepository
import cab.snapp.driver.ride.units.inrideoffer.InRideAllotmentNotificationBroadcastAction
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the in-ride offer overlay takes from the online unit that attaches it. */
interface InRideOfferOverlayDependencies {
    fun offerRepository(): OfferRepository
    fun inRideOfferBroadcastAction(): MutableSharedFlow<InRideAllotmentNotificationBroadcastAction>
    fun dehkhodaContainer(): DehkhodaContainer
}
