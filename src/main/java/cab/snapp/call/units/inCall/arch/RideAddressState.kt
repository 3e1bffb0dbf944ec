package cab.snapp.call.units.inCall.arch

/** Which of the ride's addresses the in-call screen shows: where the driver is heading. */
enum class RideAddressState { ORIGIN, FIRST_DESTINATION, SECOND_DESTINATION }
