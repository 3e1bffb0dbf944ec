/*
 * Fetches fare review reasons, then hands them to onSuccessFareReviewAndOpenModal.
 */
package app.core

private suspend fun InRideInteractor.fetchFareReviewContinuation() {
    dataProvider.fetchFareReviewReasons().let { reviews ->
        run {
            onSuccessFareReviewAndOpenModal(reviews)
        }
    }
}
