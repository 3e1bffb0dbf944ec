package cab.snapp.driver.performancereport.models.entities

import com.google.gson.annotations.SerializedName

/** Income of a day or month: paid in cash, booked as credit, other, and the net after commission. */
data class PerformanceIncome(
    @SerializedName("cash") val cash: Int = 0,
    @SerializedName("credit") val credit: Int = 0,
    @SerializedName("other") val other: Int = 0,
    @SerializedName("net") val net: Int = 0,
)
