package app.core

import com.google.gson.annotations.SerializedName

/** A passenger's message about a ride, as the event "ride_message" carries it. */
data class RideMessageEvent(
    @SerializedName("ride_id") val rideId: String? = null,
    @SerializedName("message") val message: String? = null,
)
