package cab.snapp.driver.models.dataAccessLayer.entities

import com.google.gson.annotations.SerializedName

/** The code the driver got on the new phone number, which confirms the change. */
data class UpdatePhoneNumberOtpCodeRequest(
    @SerializedName("code") val code: String,
)
