package app.core;

import cab.snapp.driver.performancereport.units.detail.api.DetailActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Implementers must provide all three objects the performance report code obtains here.
 */
public interface PerformanceReportDependencies {
    DehkhodaProvider dehkhoda();

    MutableSharedFlow<DetailActions> performanceReportDetailActions();

    PerformanceReportRepository performanceReportRepository();
}
