package app.core

/** The bank's (partner's) payment page a top-up opens. */
data class OnlinePaymentResult(@GJ1("redirect_url") val redirectUrl: String? = null) : BaseResponse()
