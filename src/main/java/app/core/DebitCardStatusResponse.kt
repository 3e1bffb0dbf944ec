/*
 * Gson model mapping the JSON "status" field to a nullable debit card status.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class DebitCardStatusResponse(
    @field:SerializedName("status") val debitCardStatus: DebitCardStatus?,
) : BaseResponse()
