package app.core

/** The rating the driver picked on the feedback sheet and the ride it is for, for the rating unit. */
class PostRideData {
    var rate: Int = 0
    var rideId: String = ""
}
