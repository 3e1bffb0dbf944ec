package app.core

import com.google.gson.annotations.SerializedName

/** Sent with the arrival at the origin: whether to check the driver's location, and the location. */
data class ArrivedSignalRequest(
    @SerializedName("validate_location") val shouldValidateLocation: Boolean,
    @SerializedName("location") val location: Location?,
)
