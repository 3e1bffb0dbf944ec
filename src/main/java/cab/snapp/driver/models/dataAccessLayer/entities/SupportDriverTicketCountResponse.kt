package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** How many of the driver's tickets match the asked filter (e.g. answered and not yet seen). */
data class SupportDriverTicketCountResponse(
    @SerializedName("count") val count: Int? = null,
) : BaseResponse()
