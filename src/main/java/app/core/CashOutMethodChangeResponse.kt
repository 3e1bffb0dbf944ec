package app.core

/** The answer to a change of cash-out method: the message to show. */
data class CashOutMethodChangeResponse(@GJ1("message") val message: String? = null) : BaseResponse()
