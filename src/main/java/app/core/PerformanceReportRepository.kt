package app.core

import cab.snapp.driver.performancereport.models.entities.PerformanceEntity

/** The last performance report read, shared by the report and its detail unit. */
class PerformanceReportRepository {
    var performance: PerformanceEntity? = null
}
