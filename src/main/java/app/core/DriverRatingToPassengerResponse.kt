package app.core

import app.core.GJ1

/**
 * message defaults to null, so a response without that field still builds.
 */
data class DriverRatingToPassengerResponse(
    @GJ1("message") val message: String? = null
) : BaseResponse()
