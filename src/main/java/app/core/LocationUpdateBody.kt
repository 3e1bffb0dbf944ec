package app.core

import com.google.gson.annotations.SerializedName

/** The driver's position, movement and battery, as the polling fallback sends it. */
data class LocationUpdateBody(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double,
    @SerializedName("heading") val heading: Int,
    @SerializedName("accuracy") val accuracy: Int,
    @SerializedName("speed") val speed: Int,
    @SerializedName("orientation") val orientation: Int,
    @SerializedName("is_charging") val isCharging: Int?,
    @SerializedName("charge_usb") val chargeUsb: Int?,
    @SerializedName("battery_level") val batteryLevel: Float,
    @SerializedName("timestamp") val timestamp: String,
)
