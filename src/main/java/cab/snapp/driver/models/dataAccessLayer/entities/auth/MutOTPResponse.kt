/*
 * Gson model of an OTP response: status is required, while method, caption, icon URL and ttl may
 * be null, and JSON ttl maps to otpTTL.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.auth

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

data class MutOTPResponse(
        @SerializedName("status")
        val status: String,
        @SerializedName("method")
        val method: String?,
        @SerializedName("caption")
        val caption: String?,
        @SerializedName("icon_url")
        val iconUrl: String?,
        @SerializedName("ttl")
        val otpTTL:Int?
): BaseResponse()
