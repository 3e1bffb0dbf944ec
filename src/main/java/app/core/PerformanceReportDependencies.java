package app.core;

import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Implementers must provide all four objects the performance report code obtains here.
 */
public interface PerformanceReportDependencies {
    MutableSharedFlow<PerformanceReportActions> profileActions();

    ProfileRepository profileRepository();

    SharedPreferencesManager sharedPrefManager();

    DehkhodaContainer dehkhodaContainer();
}
