package app.core

import com.google.gson.annotations.SerializedName

/** The reasons the driver can cancel the ride with. */
data class CancelReasonList(@SerializedName("reasons") val cancelRideReasons: List<CancelReason> = emptyList()) : BaseResponse()
