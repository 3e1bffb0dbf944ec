package app.core;

import cab.snapp.driver.performancereport.units.detail.api.DetailActions;
import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The performance report's component: what its router reads and what its detail unit (and the
 * rating report) take from it.
 */
public interface PerformanceReportComponent2 extends Component2<PerformanceReportInteractor, PerformanceReportDataProvider> {
    DehkhodaContainer dehkhodaContainer();

    PerformanceReportRepository performanceReportRepository();

    MutableSharedFlow<DetailActions> performanceReportDetailActions();

    MutableSharedFlow<RatingReportActions> ratingReportActions();

    DehkhodaProvider dehkhoda();

    ReportsComponent router();

    interface Factory {
        PerformanceReportComponent2 create(PerformanceReportInteractor interactor, PerformanceReportUiState uiState,
                PerformanceReportDependencies dependencies, AppComponent7 networkComponent, ParentDependencies reportComponent);
    }
}
