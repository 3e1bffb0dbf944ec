package app.core

/** The rating the driver sends: stars and the ids of the reasons picked. */
typealias RatingRequestModel = RatingToPassengerRequest
