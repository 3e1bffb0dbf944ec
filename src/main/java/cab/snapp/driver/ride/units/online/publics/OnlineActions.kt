package cab.snapp.driver.ride.units.online.publics

/** What the online (ride) unit tells the dashboard. */
enum class OnlineActions {
    WANTS_TO_BE_UNAVAILABLE_AFTER_RIDE_FINISH,
    WANTS_TO_BE_AVAILABLE_AFTER_RIDE_FINISH,
    WANTS_TO_BE_UNAVAILABLE_FROM_OFFER,
    NEED_FACE_RECOGNITION,
}
