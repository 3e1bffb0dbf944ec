/*
 * Suspends until NAVIGATION_BACK has been emitted to performanceReportActions.
 */
package app.core

import cab.snapp.driver.performancereport.units.performancereport.publics.PerformanceReportActions

internal suspend fun PerformanceReportInteractor.onBackButtonClick() {
    performanceReportActions.emit(PerformanceReportActions.NAVIGATION_BACK)
}
