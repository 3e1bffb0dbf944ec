package app.core

import com.google.gson.annotations.SerializedName

/** A used voucher: its amount and the credit after it. */
data class CardVoucherResponse(
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("total_credit") val totalCredit: Long = 0,
) : BaseResponse()
