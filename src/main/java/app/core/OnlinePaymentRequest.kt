/*
 * Gson model with one amount field, serialized under "amount" and defaulting to zero.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class OnlinePaymentRequest(
    @SerializedName("amount") var amount: Double = 0.0
)
