package app.core

/** The support ride-history list's interactor (it holds supportRideHistoryActions). */
typealias SupportRideHistoryListInteractor = RideHistoryListInteractor
