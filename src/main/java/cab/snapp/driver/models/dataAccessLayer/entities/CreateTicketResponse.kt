/*
 * Gson-mapped reply to ticket creation that extends BaseResponse and carries a time, an error
 * code, an error message and the ticket id; every field is nullable.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

data class CreateTicketResponse(

    @SerializedName("time")
    val time: Int? = 0,
    @SerializedName("err")
    val err: Int? = 0,
    @SerializedName("err_msg")
    val errMsg: String? = null,
    @SerializedName("ticket_id")
    val ticketId: Int? = null

) : BaseResponse()
