/*
 * Gson response whose threshold comes from the JSON key "value", else 0.0.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class BanningThresholdResponse(

    @SerializedName("value")
    var thresholdValue: Double = 0.0

) : BaseResponse()
