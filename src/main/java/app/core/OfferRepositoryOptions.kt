package app.core

import cab.snapp.driver.ride.repositories.OfferRepository

// The offer options as the dashboard reads them: property forms of OfferRepository's getters.
val OfferRepository.canChangeServiceType get() = getCanChangeServiceType()
val OfferRepository.canReceiveTrafficControlOffers get() = getCanReceiveTrafficControlOffers()
val OfferRepository.canReceivePollutionControlOffers get() = getCanReceivePollutionControlOffers()
val OfferRepository.canReceiveEcoOffers get() = getCanReceiveEcoOffers()

fun OfferRepository.setCanReceiveOffers(canReceiveOffers: Boolean) {
    this.canReceiveOffers = canReceiveOffers
}
