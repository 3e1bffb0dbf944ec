package app.core

import com.google.gson.annotations.SerializedName

/** The answer to cancelling a ride: the reason of a ban it brought, if any. */
data class CancelRideResponse(@SerializedName("ban_msg") val banningReason: String? = null) : BaseResponse() {
    @JvmName("banningReasonOrNull")
    fun getBanningReason(): String? = banningReason
}
