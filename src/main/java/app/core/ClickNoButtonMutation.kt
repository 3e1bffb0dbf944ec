/*
 * Reports a No tap by emitting DISLIKE and then FINISHED, in that order, on the interactor's
 * feedback action stream.
 */
package app.core

import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions

suspend fun clickNoButtonMutation(interactor: PostRideFeedbackInteractor) {
    interactor.rideFeedbackActions.emit(PostRideFeedbackActions.DISLIKE)
    interactor.rideFeedbackActions.emit(PostRideFeedbackActions.FINISHED)
}
