package app.core

/** Whether the server should check the driver's position for a state change, and that position. */
data class LocationValidation(
    val shouldValidateLocation: Boolean,
    val location: Location?,
)
