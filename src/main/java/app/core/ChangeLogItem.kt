/*
 * Gson-mapped change log entry: a version number and its message.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class ChangeLogItem(
    @SerializedName("version") var version: Int = 0,
    @SerializedName("message") var message: String = "",
)
