/*
 * Suspends while routing each rating report action to DetachRouteCollector until the flow ends.
 */
package app.core

suspend fun collectRatingReportActions(interactor: PerformanceReportInteractor) {
    interactor.ratingReportActions.collect(DetachRouteCollector(interactor))
}
