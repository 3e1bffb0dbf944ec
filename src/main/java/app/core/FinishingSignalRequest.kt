package app.core

import app.core.GJ1

/**
 * The cash amount and the validation flag are non-null. location may be null.
 */
data class FinishingSignalRequest(
    @GJ1("paid_by_passenger_in_cash") val paidCash: Double,
    @GJ1("validate_location") val shouldValidateLocation: Boolean,
    @GJ1("location") val location: Location2?
)
