package app.core;

import cab.snapp.driver.performancereport.units.detail.api.DetailActions;

/**
 * Implementers must provide all three objects the performance report code obtains here.
 */
public interface PerformanceReportDependencies {
    DehkhodaProvider dehkhoda();

    EventStream<DetailActions> performanceReportDetailActions();

    PerformanceReportRepository performanceReportRepository();
}
