/*
 * Gson request body carrying one location string under the "location" key.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class EnableDesiredRequest (
    @SerializedName("location")
    val location: String
)
