/*
 * A Gson-mapped response holding the verified and need_manual flags of a liveness check.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class LivenessCheckResultLocal(
    @SerializedName("verified")
    val verified: Boolean,
    @SerializedName("need_manual")
    val needManual: Boolean
) : BaseResponse()
