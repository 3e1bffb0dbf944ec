/*
 * The rating report's events form a sealed hierarchy, so a `when` over them can be checked for
 * every case. Objects mark plain signals, while data classes carry the values the screen shows,
 * such as the header's average rating, label and message.
 */
package app.core

/** What the rating report's screen and its state changes send to the interactor. */
sealed class RatingReportEvent {
    object ShowErrorView : RatingReportEvent()
    object DismissErrorView : RatingReportEvent()
    data class ShowEmptyView(val minimumRateCount: Int) : RatingReportEvent()
    object DismissEmptyView : RatingReportEvent()
    object ShowLoadingView : RatingReportEvent()
    object DismissLoadingView : RatingReportEvent()
    data class FillRatingHeader(val averageRating: Double, val label: String, val ratingMessage: String) : RatingReportEvent()
    data class FillRatingDistribution(val ratingDistributes: RatingDistributes) : RatingReportEvent()
    data class FillRatingCompliments(val compliments: List<ItemHolder>) : RatingReportEvent()
    object ShowEmptyReasons : RatingReportEvent()
    data class FillRatingComments(val comments: List<String>) : RatingReportEvent()
    object ShowEmptyComments : RatingReportEvent()
    /**
     * Back, detach, close and exit are separate singleton objects, so each leave request is told
     * apart by identity.
     */
    object NavigateBack : RatingReportEvent()
    object DetachRequest : RatingReportEvent()
    object CloseRequest : RatingReportEvent()
    object ExitRequest : RatingReportEvent()
    object ReloadRatingData : RatingReportEvent()
}
