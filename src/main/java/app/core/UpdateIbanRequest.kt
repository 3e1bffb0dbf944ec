package app.core

/** The IBAN the driver sets; the server then sends a token by SMS to confirm it. */
data class UpdateIbanRequest(@GJ1("iban") val iban: String)
