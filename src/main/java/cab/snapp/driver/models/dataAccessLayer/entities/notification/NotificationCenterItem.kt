package cab.snapp.driver.models.dataAccessLayer.entities.notification

import com.google.gson.annotations.SerializedName

/** A message of the driver's message center. */
data class NotificationCenterItem(
    @SerializedName("title") val title: String? = null,
)
