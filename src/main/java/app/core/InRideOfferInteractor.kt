package app.core

/** The in-ride offer unit's interactor is its presenter (a UnitPresenterBase, as the offer's). */
typealias InRideOfferInteractor = InRideOfferFragment
