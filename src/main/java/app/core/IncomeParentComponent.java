package app.core;

import cab.snapp.driver.performancereport.models.entities.PerformanceItem;
import cab.snapp.driver.performancereport.units.income.api.IncomeActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** What the detail unit hands its income unit: the day or month shown, and where to say back. */
public interface IncomeParentComponent {
    MutableSharedFlow<PerformanceItem> performanceItem();

    MutableSharedFlow<IncomeActions> performanceReportIncomeActions();

    DehkhodaProvider dehkhoda();
}
