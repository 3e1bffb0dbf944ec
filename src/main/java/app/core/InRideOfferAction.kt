package app.core

import cab.snapp.driver.ride.units.inrideofferoverlay.InRideOfferOverlayView2
import kotlinx.coroutines.launch

/**
 * kind picks the action: 0 shows the offer, 1 accepts, 2 shows details, and any other value
 * closes.
 */
class InRideOfferAction(val owner: InRideOfferOverlayView2, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val offer = p1 as OfferEntity?
            val p = owner.presenter
            // The offer is asserted non-null only when a presenter exists. Otherwise the offer is
            // ignored.
            if (p != null) p.onShowOffer(offer!!)
            Unit
        }

        1 -> {
            // Any argument other than Unit or null fails this cast.
            @Suppress("UNUSED_VARIABLE") val u = p1 as Unit?
            owner.sendEvent(ClientEvent.Event2("AcceptInRideOffer"))
            owner.interactorScope.launch(block = AcceptOfferAction(owner))
            Unit
        }

        2 -> {
            @Suppress("UNUSED_VARIABLE") val u = p1 as Unit?
            val owner = owner
            owner.interactorScope.launch(block = InRideOfferOverlayView2.ShowDetailsActionCoroutine(owner))
            Unit
        }

        else -> {
            @Suppress("UNUSED_VARIABLE") val u = p1 as Unit?
            val owner = owner
            owner.interactorScope.launch(block = InRideOfferOverlayView2.CloseActionCoroutine(owner))
            Unit
        }
    }
}
