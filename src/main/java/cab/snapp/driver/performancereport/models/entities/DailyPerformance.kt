package cab.snapp.driver.performancereport.models.entities

import com.google.gson.annotations.SerializedName

/** The report's days, and when it was computed. */
data class DailyPerformance(
    @SerializedName("days") val days: ArrayList<PerformanceItem?>? = null,
    @SerializedName("updated_at") val updatedAt: String = "",
)
