package app.core

/** The in-ride offer's view contract under the name its compose view implements. */
typealias InRideOfferView = InRideOfferFragment.InRideOfferListener
