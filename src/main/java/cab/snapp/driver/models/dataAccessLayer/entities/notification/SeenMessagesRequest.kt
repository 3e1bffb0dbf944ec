package cab.snapp.driver.models.dataAccessLayer.entities.notification

import com.google.gson.annotations.SerializedName

/** The messages the driver has read. */
data class SeenMessagesRequest(
    @SerializedName("ids") val ids: List<String>,
)
