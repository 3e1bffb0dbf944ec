/*
 * Applies post-ride feedback choices. Like and dislike are sent as feedback 1 or 0, and the
 * online/offline choice sets the interactor's pendingBanning flag. FINISHED refreshes the ride
 * state and then handles availability.
 */
package app.core

import cab.snapp.driver.ride.units.postRideFeedback.api.PostRideFeedbackActions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects actions from the post ride Feedback dialog interactions. */
class PostRideFeedbackCollector(
    private val interactor: OnlineInteractor
) : FlowCollector<PostRideFeedbackActions?> {

    override suspend fun emit(value: PostRideFeedbackActions?) {
        // A null action is dropped before any coroutine is launched.
        value ?: return

        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        with(interactor) {
            // Work runs in a launched coroutine and any exception it throws is swallowed by the
            // empty handler, so emit returns before it completes.
            interactorScope.launch(exceptionHandler) {
                when (value) {
                    PostRideFeedbackActions.LIKE -> dataProvider.sendFeedback(1)
                    PostRideFeedbackActions.DISLIKE -> dataProvider.sendFeedback(0)
                    PostRideFeedbackActions.SHOULD_ONLINE -> pendingBanning = false
                    PostRideFeedbackActions.SHOULD_OFFLINE -> pendingBanning = true
                    PostRideFeedbackActions.FINISHED -> {
                        handleActiveRidesAndUpdateState(fromDataSync = true)
                        handleAvailabilityAfterRide()
                    }
                }

            }
        }
    }
}
