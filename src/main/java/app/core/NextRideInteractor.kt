package app.core

/** The next-ride unit's interactor is its presenter (a UnitPresenterBase, as the offer's). */
typealias NextRideInteractor = NextRidePresenter
