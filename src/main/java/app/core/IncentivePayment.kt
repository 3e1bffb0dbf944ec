package app.core

import com.google.gson.annotations.SerializedName

/**
 * Missing fields take these defaults: amount "0", which counts as unsuccessful. amountAsTomans
 * truncates toward zero: "1995" gives 199, "-15" gives -1.
 */
data class IncentivePayment(
    @SerializedName("type") val type: Int = TYPE_FIXED_PAYMENT,
    @SerializedName("status") val status: Int = STATUS_PENDING,
    @SerializedName("amount") val amount: String = "0",
    @SerializedName("description") val description: String = ""
) {
    /** True when the payment status is [STATUS_PENDING]. */
    val isPending: Boolean get() = status == STATUS_PENDING

    /** True when the amount is zero, negative or not a valid integer. */
    val isUnsuccessful: Boolean get() = amountInt <= 0

    /** Numeric value of [amount]; returns 0 when the string is not a valid integer. */
    val amountInt: Int get() = amount.toIntOrNull() ?: 0

    /**
     * [amount] in tomans (divided by 10 and truncated).
     * Returns 0 when [amount] is not a valid integer.
     */
    val amountAsTomans: Int get() = (amount.toIntOrNull() ?: 0) / 10

    companion object {
        /** Type value of a fixed incentive payment. */
        const val TYPE_FIXED_PAYMENT = 1

        /**
         * isPending is true only for this status.
         */
        const val STATUS_PENDING = 1

        const val STATUS_SUCCEED = 2

        const val STATUS_REJECTED = 3

        const val STATUS_FAILED = 4
    }
}
