/*
 * Gson-mapped incentive metric. Its string value is parsed to an Int, falling back to 0 on
 * non-numeric input (for example "abc" gives 0). Its type is compared against total_rides.
 */
package app.core

import com.google.gson.annotations.SerializedName

internal data class IncentiveMetric(
    @SerializedName("type")
    val type: String = TYPE_TOTAL_RIDES,
    @SerializedName("value")
    val value: String = "0",
) {
    val valueInt: Int
        get() = value.toIntOrNull() ?: 0

    val isTotalRide: Boolean
        get() = type == TYPE_TOTAL_RIDES

    companion object {
        const val TYPE_TOTAL_RIDES = "total_rides"
    }
}
