package cab.snapp.driver.models.dataAccessLayer.entities.support

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** The driver's support tickets that match the asked filter, and how many they are. */
data class SupportTicketResponse(
    @SerializedName("tickets") val tickets: List<SupportTicketItem>? = null,
    @SerializedName("count") val count: Int? = null,
) : BaseResponse()
