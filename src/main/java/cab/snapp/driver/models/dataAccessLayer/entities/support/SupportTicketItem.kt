package cab.snapp.driver.models.dataAccessLayer.entities.support

import com.google.gson.annotations.SerializedName

/**
 * One support ticket of the driver: [status] 0 open, 1 answered; [seen] 1 once the driver read the
 * answer; [active] 1 while the ticket is open, 0 once it is closed.
 */
data class SupportTicketItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("seen") val seen: Int? = null,
    @SerializedName("active") val active: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
) {
    val isSeen: Boolean get() = seen == 1
    val isUnseen: Boolean get() = seen == 0
    val isInactive: Boolean get() = status == 1
}
