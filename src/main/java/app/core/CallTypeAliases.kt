package app.core

/** The passenger, by the name the call repository uses. */
typealias Passenger = PassengerData

/** The ride's state as the call reads it. */
typealias RideState = RideStateEntity

typealias RideState2 = RideStateEntity?

typealias SystemServiceProvider = SystemServiceAccessor


typealias CallRateRequest = RateRequest

/** The in-call screen's and post-call feedback's data side is the call's. */
typealias InCallInteractor = CallDataProvider

typealias PostCallFeedBackDataProvider = CallDataProvider

