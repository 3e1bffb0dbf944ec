package cab.snapp.driver.models.dataAccessLayer.entities.support

import com.google.gson.annotations.SerializedName

/** One support ticket of the driver. */
data class SupportTicketItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("seen") val isSeen: Boolean = false,
)
