package app.core

/**
 * Both JSON keys map to non-null Booleans.
 */
data class LivenessCheckResultLocal(
    @JsonName("verified")
    val verified: Boolean,
    @JsonName("need_manual")
    val needManual: Boolean
) : BaseResponse()
