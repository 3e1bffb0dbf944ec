/*
 * Gson body that serializes a LocationUpdateBody under the JSON key data.
 */
package app.core

import app.core.LocationUpdateBody
import com.google.gson.annotations.SerializedName

data class SendLocationModel(
  @SerializedName("data") val request:LocationUpdateBody
)
