/*
 * Hides the empty and error views, then fetches rating data again, suspending until the fetch
 * returns.
 */
package app.core

internal class RatingReportReloadTask(private val interactor: RatingReportInteractor) {
    suspend fun reloadRatingData() {
        interactor.onDismissEmptyView()
        interactor.onDismissErrorView()
        interactor.fetchRatingData()
    }
}
