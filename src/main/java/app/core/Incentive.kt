package app.core

import com.google.gson.annotations.SerializedName

/**
 * An incentive plan: its window (start_at to end_at), its steps, the driver's progress in it
 * (metrics) and its payment once ended.
 */
data class Incentive internal constructor(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("start_at") val startAt: String = "",
    @SerializedName("end_at") val endAt: String = "",
    @SerializedName("metrics") internal val metrics: List<IncentiveMetric> = emptyList(),
    @SerializedName("steps") val steps: List<IncentiveStep> = emptyList(),
    @SerializedName("payment") val payment: IncentivePayment? = null,
)
