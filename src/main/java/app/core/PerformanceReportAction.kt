package app.core

import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource

/** What reaches the performance report's interactor: the screen's events and its own. */
sealed class PerformanceReportAction

/** The screen's events. */
sealed class ScreenEvent : PerformanceReportAction() {
    object OnFetchErrorRetryClicked : ScreenEvent()
    object OnDetailsClicked : ScreenEvent()
    object OnBackClicked : ScreenEvent()
    object Detach : ScreenEvent()

    /** The screen is shown (not one of the screen's clicks). */
    object Attach : PerformanceReportAction()

    object OnNavigationIconClicked : PerformanceReportAction()
}

sealed class UnitEvent : PerformanceReportAction() {
    data class UpdateTextResource(val textResource: PerformanceReportTextResource) : UnitEvent()
}

sealed class StateEvent : PerformanceReportAction() {
    object ShowToast : StateEvent()
}
