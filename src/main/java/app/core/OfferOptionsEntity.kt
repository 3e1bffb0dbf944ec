package app.core

/**
 * Every property is a mutable var; a no-argument instance has a zero TTL and every flag false.
 */
data class OfferOptionsEntity(
    var rideOfferTtl: Long = 0,
    var canChangeServiceType: Boolean = false,
    var canReceiveEcoOffers: Boolean = false,
    var canReceivePollutionControlOffers: Boolean = false,
    var canReceiveTrafficControlOffers: Boolean = false,
    var canReceiveInRideOffer: Boolean = false,
    var openAppForInRideOffer: Boolean = false,
    var showOriginOnInRideOfferNotification: Boolean = false,
)
