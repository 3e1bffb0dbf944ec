package app.core

import com.google.gson.annotations.SerializedName

/** The answer to accepting a ride: the passenger's details and the new x-u value. */
data class RideEntityDetails(
    @SerializedName("passenger_name") val passengerName: String? = null,
    @SerializedName("passenger_phone") val passengerPhone: String? = null,
    @SerializedName("is_chat_enabled") val isChatEnabled: Boolean = true,
    @SerializedName("x-u") val xu: String? = null,
) : BaseResponse()
