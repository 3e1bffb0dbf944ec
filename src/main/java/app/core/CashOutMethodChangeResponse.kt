package app.core

import com.google.gson.annotations.SerializedName

/** The answer to a change of cash-out method: the message to show. */
data class CashOutMethodChangeResponse(@SerializedName("message") val message: String? = null) : BaseResponse()
