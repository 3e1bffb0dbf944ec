package cab.snapp.driver.models.dataAccessLayer.entities.notification

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** A page of the driver's messages, newest first. */
data class NotificationCenterResponse(
    @SerializedName("messages") val messages: List<NotificationCenterItem>? = null,
) : BaseResponse()
