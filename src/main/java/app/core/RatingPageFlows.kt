package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState

/*
 * The rating page's work: loading the reasons of the ride, sending the rating, closing the page
 * (which tells the online unit that the rating is over).
 */

/** Loads the ride's reasons and starts from the stars the driver gave on the feedback sheet. */
suspend fun RatingInteractor.loadRatingOnAttach() {
    val stars = dataProvider.initialRate.takeIf { it > 0 }?.toFloat() ?: RatingInteractor.GREAT_RATING_STAR.toFloat()
    runCatching { dataProvider.fetchRatingReasons() }
        .onSuccess { response ->
            state.update { it: RatingUiState ->
                it.copy(
                    loading = false,
                    rideId = dataProvider.rideId,
                    positiveReasons = response.positives.map { pair -> pair.toRatingReason() },
                    negativeReasons = response.negatives.map { pair -> pair.toRatingReason() },
                )
            }
        }
        .onFailure { state.update { it: RatingUiState -> it.copy(loading = false, rideId = dataProvider.rideId) } }
    observeRateChanging(stars)
}

/** Sends the stars and the reasons picked; a failure is dropped, the page closes all the same. */
suspend fun RatingInteractor.submitRating() {
    saveGreatRatingIfNeeded()
    runCatching { dataProvider.sendRating(toRequestModel()) }
}

/**
 * Tells the online unit that the rating is over; after the submit button (the page loading its
 * submit) the rating is sent first. Closing the page sends it on its own (handleCloseButton).
 */
suspend fun RatingInteractor.closeRatingPage() {
    if (state.value.submitLoading) submitRating()
    rideRatingActions.emit(RideRatingAction.FINISHED)
}
