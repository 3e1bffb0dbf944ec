/*
 * Gson request body that carries a driver status as the integer field "state".
 */
package app.core

import com.google.gson.annotations.SerializedName

data class UpdateDriverStatusRequest(
    @SerializedName("state")
    val state: Int,
)
