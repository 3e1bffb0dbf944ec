package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** Asks for a code sent to the new phone number. */
data class VerificationOTPRequest(
    @SerializedName("cellphone") val cellphone: String,
)
