package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** How many of the driver's messages are unread. */
data class NotificationCenterCountResponse(
    @SerializedName("count") val count: Int? = null,
) : BaseResponse()
