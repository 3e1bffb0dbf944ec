/*
 * Immutable rating report screen state, with a flag for each view section and data for the header,
 * distribution, compliments and comments. The defaults describe the first frame: loading shown,
 * error and empty views hidden, and lists empty.
 */
package app.core

import cab.snapp.driver.rating.units.ratingreport.textResource.RatingReportTextResource

data class RatingReportUiState(
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,
    val minimumRateCount: Int = 0,
    val showLoadingView: Boolean = true,
    val fillRatingHeader: Boolean = false,
    val averageRating: Double = 0.0,
    val label: String = "",
    val ratingMessage: String = "",
    val fillRatingDistribution: RatingDistributes = RatingDistributes(),
    val fillRatingCompliments: List<ItemHolder> = emptyList(),
    val showEmptyReasons: Boolean = false,
    val fillRatingComments: List<String> = emptyList(),
    val showEmptyComments: Boolean = false,
    val ratingReportTextResource: RatingReportTextResource = RatingReportTextResource()
)
