package cab.snapp.driver.performancereport.models.responses

import app.core.BaseResponse
import cab.snapp.driver.performancereport.models.entities.DailyPerformance
import cab.snapp.driver.performancereport.models.entities.MonthlyPerformance
import app.core.GJ1

/**
 * Bundles the mileage flag with monthly and daily reports, which are always non-null here.
 */
data class PerformanceReportResponse(
    @GJ1("performance_mileage") val mileageEnabled: Boolean,
    val monthly: MonthlyPerformance,
    val daily: DailyPerformance
) : BaseResponse()
