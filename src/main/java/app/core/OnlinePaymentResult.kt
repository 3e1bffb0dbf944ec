package app.core

import com.google.gson.annotations.SerializedName

/** The bank's (partner's) payment page a top-up opens. */
data class OnlinePaymentResult(@SerializedName("redirect_url") val redirectUrl: String? = null) : BaseResponse()
