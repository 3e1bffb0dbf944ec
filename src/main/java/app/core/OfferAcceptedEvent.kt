package app.core

/** An offer the driver accepted, with the request it answers. */
data class OfferAcceptedEvent(val offerEntity: OfferEntity, val requestCode: Int)
