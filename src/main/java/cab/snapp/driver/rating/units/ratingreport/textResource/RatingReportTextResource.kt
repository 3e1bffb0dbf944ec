/*
 * Groups the rating report's display strings into one immutable value typed as DehkhodaTexts;
 * every field defaults to an empty string, so an instance can be created with any subset of texts
 * supplied.
 */
package cab.snapp.driver.rating.units.ratingreport.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * As a data class, instances holding the same strings compare equal, and copy() can replace single
 * fields while keeping the others.
 */
data class RatingReportTextResource(
    val ratingAmountOfRates: String = "",
    val ratingScoresBarChartDescription: String = "",
    val ratingReasonTitle: String = "",
    val ratingCommentsTitle: String = "",
    val ratingEmptyReasonAndComment: String = "",
    val ratingValueSentence: String = "",
    val ratingDetailTitle: String = "",
    val ratingNotEnoughDataDescription: String = "",
    val ratingNotEnoughDataActionButton: String = "",
    val ratingErrorOccurred: String = "",
    val ratingErrorDescription: String = "",
    val ratingRetry: String = "",
    val ratingEmptyComments: String = "",
    val ratingEmptyCompliments: String = "",
    val ratingFiveStarComment: String = "",
    val ratingIUnderstand: String = "",

    ) : DehkhodaTexts
