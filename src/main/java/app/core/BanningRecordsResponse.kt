/*
 * Gson model whose optional banning records list is null when absent.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class BanningRecordsResponse(
    @SerializedName("banning_records")
    val banningRecordsList: List<BanningRecord>? = null
) : BaseResponse()
