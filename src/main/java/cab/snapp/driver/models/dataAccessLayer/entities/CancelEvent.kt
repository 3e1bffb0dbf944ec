/*
 * Gson maps the JSON keys ride_id and message onto these two mutable string fields.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

data class CancelEvent(
    @SerializedName("ride_id")
    var rideId: String = "",
    @SerializedName("message")
    var message: String = ""
)
