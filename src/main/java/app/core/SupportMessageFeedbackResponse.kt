/*
 * Gson-mapped reply to support message feedback, with an error code and message.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class SupportMessageFeedbackResponse(
        @field:SerializedName("err") var err: Int? = null,
        @field:SerializedName("err_msg") var errMsg: String? = null
) : BaseResponse()
