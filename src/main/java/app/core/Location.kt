package app.core

import com.google.gson.annotations.SerializedName

/** A position as the ride calls send it, the coordinates as text. */
data class Location(
    @SerializedName("lat") val latitude: String,
    @SerializedName("lng") val longitude: String,
)
