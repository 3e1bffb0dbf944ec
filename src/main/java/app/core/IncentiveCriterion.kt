package app.core

import com.google.gson.annotations.SerializedName

/** What a step of an incentive plan asks for: a metric (e.g. total rides) and its target. */
data class IncentiveCriterion(
    @SerializedName("type") val type: String = IncentiveMetric.TYPE_TOTAL_RIDES,
    @SerializedName("value") private var value: String = "0",
) {
    /** The target as a number; 0 when it is not a whole number. */
    fun getValueInt(): Int = value.toIntOrNull() ?: 0

    fun setValue(value: String) {
        this.value = value
    }
}
