package app.core

import com.google.gson.annotations.SerializedName

/** The answer to a status change; [xu] is the value the next requests carry in their x-u header. */
data class DriverStatusResponse(
    @SerializedName("xu") val xu: String? = null,
) : BaseResponse()
