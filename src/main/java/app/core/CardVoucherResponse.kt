package app.core

/** A used voucher: its amount and the credit after it. */
data class CardVoucherResponse(
    @GJ1("amount") val amount: Double = 0.0,
    @GJ1("total_credit") val totalCredit: Long = 0,
) : BaseResponse()
