/*
 * Holds the parsed performance report reply: Gson reads mileageEnabled from the JSON key
 * performance_mileage, while monthly and daily use their own field names as keys.
 */
package cab.snapp.driver.performancereport.models.responses

import app.core.BaseResponse
import cab.snapp.driver.performancereport.models.entities.DailyPerformance
import cab.snapp.driver.performancereport.models.entities.MonthlyPerformance
import com.google.gson.annotations.SerializedName

data class PerformanceReportResponse(
    @SerializedName("performance_mileage") val mileageEnabled: Boolean,
    val monthly: MonthlyPerformance,
    val daily: DailyPerformance
) : BaseResponse()
