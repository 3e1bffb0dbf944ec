package app.core

import app.core.GJ1

/**
 * Both fields default to null when a value is not supplied.
 */
data class SupportMessageFeedbackResponse(
        @field:GJ1("err") var err: Int? = null,
        @field:GJ1("err_msg") var errMsg: String? = null
) : BaseResponse()
