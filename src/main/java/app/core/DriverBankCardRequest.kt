package app.core

/** The debit card the driver registers for cash-outs. */
data class DriverBankCardRequest(
    @GJ1("card_number") val cardNumber: String,
    @GJ1("date") val date: CardExpiryDate? = null,
)
