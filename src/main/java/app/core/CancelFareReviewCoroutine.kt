/*
 * Cancels the fare review through interactor, then updates viewModel.state with a RideStateReducer
 * built from viewModel, so the state changes only after the cancel call returns.
 */
package app.core

class CancelFareReviewCoroutine(
	private val interactor: InRideDataProvider,
	private val viewModel: InRideInteractor,
) {
	suspend operator fun invoke() {
		interactor.cancelFareReview()
		viewModel.state.update(RideStateReducer(viewModel, 3))
	}
}
