package cab.snapp.driver.performancereport.models.entities

import com.google.gson.annotations.SerializedName

/** A day's (yyyy-MM-dd) or a month's (yyyy-MM) rides and income. */
data class PerformanceItem(
    @SerializedName("date") val date: String = "",
    @SerializedName("ride_count") val rideCount: Int = 0,
    @SerializedName("income") val income: PerformanceIncome = PerformanceIncome(),
)
