package app.core

/** The month and year a debit card expires. */
data class CardExpiryDate(@GJ1("month") val month: Int? = null, @GJ1("year") val year: Int? = null)
