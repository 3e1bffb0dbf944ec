/*
 * Wraps the rating in a PostRideToRatingAction and emits it on the interactor's flow.
 */
package app.core

suspend fun emitPostRideRating(interactor: PostRideFeedbackInteractor, rating: Float) {
    interactor.postRideToRatingAction.emit(PostRideToRatingAction(rating))
}
