/*
 * Gson-mapped response that adds an optional message field to BaseResponse.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class DriverRatingToPassengerResponse(
    @SerializedName("message") val message: String? = null
) : BaseResponse()
