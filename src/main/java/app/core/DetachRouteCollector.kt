/*
 * Watches rating report actions and, when DETACHED arrives, casts the interactor's router to
 * ReportsComponent and detaches the rating report; other actions are ignored.
 */
package app.core

import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions

import kotlinx.coroutines.flow.FlowCollector

internal class DetachRouteCollector(private val interactor: PerformanceReportInteractor) : FlowCollector<RatingReportActions> {
    override suspend fun emit(actions: RatingReportActions) {
        if (actions == RatingReportActions.DETACHED) {
            (interactor.router as ReportsComponent).detachRatingReport()
        }
    }
}
