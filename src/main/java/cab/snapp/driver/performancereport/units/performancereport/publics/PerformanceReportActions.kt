package cab.snapp.driver.performancereport.units.performancereport.publics

/** What the performance report unit tells the dashboard. */
enum class PerformanceReportActions {
    ATTACHED,
    DETACH,
    DETACHED,
    NAVIGATION_BACK,
}
