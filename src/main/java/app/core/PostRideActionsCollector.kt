/*
 * Handles dismissal of the post-ride dialog. Dismissing at the feedback stage sends feedback value
 * 2 in the background, and dismissing at the rating stage sends a zero rate. Both then emit
 * FINISHED to the post-ride feedback actions, and other post-ride actions are ignored.
 */
package app.core

import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions
import cab.snapp.driver.ride.units.postride.api.PostRideActions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects actions from dismissing the post ride dialog. */
class PostRideActionsCollector(
    private val interactor: OnlineInteractor
) : FlowCollector<PostRideActions> {

    override suspend fun emit(value: PostRideActions) {
        when (val action = value) {
            is PostRideActions.Dismiss -> {
                with(interactor) {
                    when (action.state) {
                        PostRideActions.Dismiss.State.FeedBack -> {
                            val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                                // Errors while sending the feedback are ignored
                            }
                            // The feedback is sent in a separate coroutine whose handler swallows
                            // errors, so FINISHED is emitted without waiting for it or for its
                            // failure.
                            interactorScope.launch(exceptionHandler) {
                                (dataProvider as OnlineDataProvider).sendFeedback(2)
                            }
                            postRideFeedbackActions.emit(PostRideFeedbackActions.FINISHED)
                        }

                        PostRideActions.Dismiss.State.RideRating -> {
                            sendZeroRate()
                            postRideFeedbackActions.emit(PostRideFeedbackActions.FINISHED)
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
