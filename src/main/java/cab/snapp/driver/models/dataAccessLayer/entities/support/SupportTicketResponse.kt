package cab.snapp.driver.models.dataAccessLayer.entities.support

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** The driver's support tickets that match the asked filter. */
data class SupportTicketResponse(
    @SerializedName("tickets") val tickets: List<SupportTicketItem>? = null,
) : BaseResponse()
