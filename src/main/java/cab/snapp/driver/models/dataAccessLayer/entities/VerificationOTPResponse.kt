package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse

/** The answer of the profile API's VerificationOTP call. */
class VerificationOTPResponse : BaseResponse()
