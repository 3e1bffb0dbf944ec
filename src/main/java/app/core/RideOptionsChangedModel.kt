/*
 * Gson model that maps the JSON keys ride_id and receipt to rideId and rideReceipt.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class RideOptionsChangedModel(
    @SerializedName("ride_id")
    val rideId: String,
    @SerializedName("receipt")
    val rideReceipt: RideReceipt
)
