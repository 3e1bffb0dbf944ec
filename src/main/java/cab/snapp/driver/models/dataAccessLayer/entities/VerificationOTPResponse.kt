package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

/** How long the code sent to the new phone number holds, in seconds. */
data class VerificationOTPResponse(
    @SerializedName("ttl") val ttl: Int? = null,
) : BaseResponse()
