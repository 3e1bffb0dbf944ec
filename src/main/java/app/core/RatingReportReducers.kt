/*
 * Builds each next state of the rating report. Every function reads the interactor's current state
 * value and returns a copy in which only its own fields change; nothing is written here. Callers
 * pass the copy on to the state flow, as the two dismiss handlers do through update. Each list is
 * set together with its empty flag, so a list and its empty message never disagree.
 */
package app.core

import cab.snapp.driver.rating.units.ratingreport.textResource.RatingReportTextResource

// The rating report's state changes, each the current state with one part changed.

internal fun RatingReportInteractor.showErrorView() = state.value.copy(showErrorView = true)

internal fun RatingReportInteractor.hideErrorView() = state.value.copy(showErrorView = false)

/**
 * minimumRateCount is the number the empty view formats into its not-enough-ratings text.
 */
internal fun RatingReportInteractor.showEmptyView(minimumRateCount: Int) =
    state.value.copy(showEmptyView = true, minimumRateCount = minimumRateCount)

internal fun RatingReportInteractor.hideEmptyView() = state.value.copy(showEmptyView = false)

internal fun RatingReportInteractor.showLoadingView() = state.value.copy(showLoadingView = true)

internal fun RatingReportInteractor.hideLoadingView() = state.value.copy(showLoadingView = false)

/**
 * fillRatingHeader is set to true together with the values, so the view gets its animation flag in
 * the same state as the numbers.
 */
internal fun RatingReportInteractor.fillRatingHeader(averageRating: Double, label: String, ratingMessage: String) =
    state.value.copy(fillRatingHeader = true, averageRating = averageRating, label = label, ratingMessage = ratingMessage)

internal fun RatingReportInteractor.fillDistribution(ratingDistributes: RatingDistributes) =
    state.value.copy(fillRatingDistribution = ratingDistributes)

/**
 * Filling the reasons clears the empty-reasons flag. showEmptyReason does the reverse and also
 * empties the list, so old reasons never show under the empty message.
 */
internal fun RatingReportInteractor.fillRatings(compliments: List<ItemHolder>) =
    state.value.copy(fillRatingCompliments = compliments, showEmptyReasons = false)

internal fun RatingReportInteractor.showEmptyReason() = state.value.copy(fillRatingCompliments = emptyList(), showEmptyReasons = true)

internal fun RatingReportInteractor.fillComments(comments: List<String>) =
    state.value.copy(fillRatingComments = comments, showEmptyComments = false)

internal fun RatingReportInteractor.showEmptyComments() = state.value.copy(fillRatingComments = emptyList(), showEmptyComments = true)

/**
 * Stores the texts the screen reads for every label, message and button.
 */
internal fun RatingReportInteractor.textNotifyDehkhoda(texts: RatingReportTextResource) = state.value.copy(ratingReportTextResource = texts)

/** The retry of the error and empty views: both close, then the report is fetched again. */
internal fun RatingReportInteractor.onDismissEmptyView() = state.update { hideEmptyView() }

/**
 * Runs hideErrorView inside update, and its copy becomes the new state, the same way as
 * onDismissEmptyView.
 */
internal fun RatingReportInteractor.onDismissErrorView() = state.update { hideErrorView() }
