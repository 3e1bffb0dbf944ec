package app.core

import com.google.gson.annotations.SerializedName

/**
 * The answer before finishing: the receipt, and whether the driver declares the cash taken
 * (cash adjustment) up to [adjustMaxCab], in steps of [incrementalAmount].
 */
data class PreFinishResponse(
    @SerializedName("cash_adjust") val cashAdjust: Boolean = false,
    @SerializedName("receipt") val receipt: RideReceipt = RideReceipt(),
    @SerializedName("adjust_max_cap") val adjustMaxCab: Double = 0.0,
    @SerializedName("incremental_amount") val incrementalAmount: Double = 0.0,
) : BaseResponse()
