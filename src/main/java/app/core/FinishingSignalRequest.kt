/*
 * Gson request body carrying the cash paid by the passenger, a location-validation flag and an
 * optional location.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class FinishingSignalRequest(
    @SerializedName("paid_by_passenger_in_cash") val paidCash: Double,
    @SerializedName("validate_location") val shouldValidateLocation: Boolean,
    @SerializedName("location") val location: Location2?
)
