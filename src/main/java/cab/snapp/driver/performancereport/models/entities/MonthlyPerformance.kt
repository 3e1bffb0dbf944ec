package cab.snapp.driver.performancereport.models.entities

import com.google.gson.annotations.SerializedName

/** The report's months, and when it was computed. */
data class MonthlyPerformance(
    @SerializedName("months") val months: ArrayList<PerformanceItem?>? = null,
    @SerializedName("updated_at") val updatedAt: String = "",
)
