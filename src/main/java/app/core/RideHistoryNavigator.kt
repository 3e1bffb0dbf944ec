package app.core

/** Another name of [RideDetailsBuilder], as the ride history module calls it. */
typealias RideHistoryNavigator = RideDetailsBuilder
