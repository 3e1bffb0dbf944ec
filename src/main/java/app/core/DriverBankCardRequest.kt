package app.core

import com.google.gson.annotations.SerializedName

/** The debit card the driver registers for cash-outs. */
data class DriverBankCardRequest(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("date") val date: CardExpiryDate? = null,
)
