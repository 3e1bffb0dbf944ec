/*
 * Gson-mapped reply to marking a support ticket seen, with optional error fields.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class SupportUpdateTicketAsSeen(

    @SerializedName("err")
    var err: Int? = null,

    @SerializedName("err_msg")
    var errMsg: String? = null,
) : BaseResponse()
