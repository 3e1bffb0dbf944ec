package cab.snapp.driver.models.dataAccessLayer.entities.auth

import app.core.BaseResponse
import app.core.GJ1

/**
 * Only status is non-null; method, caption, icon URL and ttl may be absent.
 */
data class MutOTPResponse(
        @GJ1("status")
        val status: String,
        @GJ1("method")
        val method: String?,
        @GJ1("caption")
        val caption: String?,
        @GJ1("icon_url")
        val iconUrl: String?,
        @GJ1("ttl")
        val otpTTL:Int?
): BaseResponse()
