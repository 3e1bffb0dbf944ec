package cab.snapp.driver.ride.units.inrideoffer.api

/** The in-ride offer between its unit and the online unit: the driver's answer and its outcome. */
enum class InRideOfferActions {
    ACCEPT,
    CONFIRMED,
    PENDING,
    ACCEPTED,
    DECLINED,
}
