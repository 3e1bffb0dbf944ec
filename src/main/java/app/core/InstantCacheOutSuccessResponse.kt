/*
 * Gson-parsed success response carrying a single message string.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class InstantCacheOutSuccessResponse(@SerializedName("message") val message: String) : BaseResponse()
