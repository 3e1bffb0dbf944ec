/*
 * Gson-mapped liveness verification response with token, image and code fields, extending
 * BaseResponse.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class LivenessVerify(
    @SerializedName("liveness_token")
    val livenessToken: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("code")
    val code: String
): BaseResponse()
