package app.core

import com.google.gson.annotations.SerializedName

/** The driver's desired destination set now ("lat,lng"), or null. */
data class CurrentDesiredDestinationResponse(
    @SerializedName("desired") val desired: String? = null,
) : BaseResponse()
