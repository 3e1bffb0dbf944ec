package app.core

/**
 * Both fields are nullable; they map from the JSON keys card_number and date.
 */
data class DebitCardStatus(
    @JsonName("card_number")
    val cardNumber: String?,
    @JsonName("date")
    val date: CardExpiryDate?
) : BaseResponse()
