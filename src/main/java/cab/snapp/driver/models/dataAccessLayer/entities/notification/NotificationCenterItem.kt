package cab.snapp.driver.models.dataAccessLayer.entities.notification

import com.google.gson.annotations.SerializedName

/** A message of the driver's message center. */
data class NotificationCenterItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("is_read") val isRead: Boolean = false,
    @SerializedName("is_important") val isImportant: Boolean = false,
    /** Seconds since the epoch. */
    @SerializedName("created_at") val createdAt: Long? = null,
)
