/*
 * Represents an API outcome: either a success id with a derived log URL, or an error code and
 * message.
 */
package app.core

import com.google.gson.annotations.SerializedName

sealed class ApiResult {
    data class Success(@SerializedName("id") val id: String) : ApiResult() {
        val url: String
            get() = "${NetworkConfig.NLCUrl}/api/log/$id"
    }

    data class Error(val code: Int, val msg: String?) : ApiResult()
}
