package app.core

import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions
import cab.snapp.driver.ride.units.postride.api.PostRideActions
import kotlinx.coroutines.launch

/*
 * The feedback sheet's answers, each handed to the online unit: the post-ride question's yes and
 * no (the feedback sent to the server, then the end of the post ride), the stay-online switch,
 * the star rating (which opens the rating unit) and the sheet's close.
 */

suspend fun PostRideFeedbackInteractor.closeButtonMutations() {
    rideFeedbackActions.emit(PostRideFeedbackActions.FINISHED)
}

suspend fun PostRideFeedbackInteractor.yesButtonMutations() {
    rideFeedbackActions.emit(PostRideFeedbackActions.LIKE)
    rideFeedbackActions.emit(PostRideFeedbackActions.FINISHED)
}

suspend fun PostRideFeedbackInteractor.noButtonMutations() = clickNoButtonMutation(this)

suspend fun PostRideFeedbackInteractor.updateRatingReason(rate: Float) = emitPostRideRating(this, rate)

suspend fun PostRideFeedbackInteractor.switchOnMutations() = clickSwitchMutationsCoroutine()

suspend fun PostRideFeedbackInteractor.switchOffMutations() {
    rideFeedbackActions.emit(PostRideFeedbackActions.SHOULD_OFFLINE)
}

suspend fun PostRideFeedbackInteractor.dismissRideRating() {
    postRideActions.emit(PostRideActions.Dismiss(PostRideActions.Dismiss.State.FeedBack))
}

/** The sheet's time ran out: the post ride ends as if the driver closed it. */
fun PostRideFeedbackInteractor.closePostRideFeedback() {
    interactorScope.launch { closeButtonMutations() }
}
