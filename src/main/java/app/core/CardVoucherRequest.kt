/*
 * Holds an optional voucher code that Gson serializes under the key voucher_code.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class CardVoucherRequest(
    @SerializedName("voucher_code") var voucherCode: String? = null
)
