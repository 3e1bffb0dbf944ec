package app.core

/** The passenger of the ride in progress, as the call needs them. */
data class PassengerData(
    val rideId: String = "",
    val passengerName: String = "",
    val passengerPhoneNumber: String = "",
    val originAddress: String = "",
    val firstDestinationAddress: String = "",
    val secondDestinationAddress: String = "",
)
