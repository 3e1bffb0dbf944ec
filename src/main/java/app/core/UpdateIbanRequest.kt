package app.core

import com.google.gson.annotations.SerializedName

/** The IBAN the driver sets, with the account holder and bank entered beside it; the server then sends a token by SMS to confirm it. */
data class UpdateIbanRequest(
    @SerializedName("iban") val iban: String,
    @SerializedName("holder_name") val holderName: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
)
