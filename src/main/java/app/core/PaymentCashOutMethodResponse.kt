package app.core

/**
 * method stays null when the response omits the field.
 */
data class PaymentCashOutMethodResponse(
    @field:JsonKey("method") val method: Int? = null
) : BaseResponse()
