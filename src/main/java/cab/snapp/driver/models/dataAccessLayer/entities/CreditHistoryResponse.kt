/*
 * Wraps the transactions JSON array as a mutable list, which may be null and may hold null
 * elements; it extends BaseResponse.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

import app.core.BaseResponse
import com.google.gson.annotations.SerializedName

data class CreditHistoryResponse(
    @SerializedName("transactions")
    var transactionList: MutableList<Transaction?>? = null
) : BaseResponse()
