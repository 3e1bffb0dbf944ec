package cab.snapp.driver.performancereport.models.entities

/**
 * The performance report of a date range as the screens show it: the days ([performanceSkills],
 * newest first) and the months ([qualityIndexes]) with their rides and income, and the driver's
 * picture.
 */
data class PerformanceEntity(
    val daily: DailyPerformance,
    val monthly: MonthlyPerformance,
    val performanceSkills: List<PerformanceItem>,
    val qualityIndexes: List<PerformanceItem>,
    val driverImageUrl: String?,
)
