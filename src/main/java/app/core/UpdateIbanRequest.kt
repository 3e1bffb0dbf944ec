package app.core

/** The IBAN the driver sets, with the account holder and bank entered beside it; the server then sends a token by SMS to confirm it. */
data class UpdateIbanRequest(
    @GJ1("iban") val iban: String,
    @GJ1("holder_name") val holderName: String? = null,
    @GJ1("bank_name") val bankName: String? = null,
)
