/*
 * Gson response with a nullable numeric cash-out method, null when absent.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class PaymentCashOutMethodResponse(
    @field:SerializedName("method") val method: Int? = null
) : BaseResponse()
