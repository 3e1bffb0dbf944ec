/*
 * Type 0 copies the provider's rideRatingFlag into onRideRating; other types treat the input as a
 * nullable rating and pass it to the owner's state update, returning Unit.
 */
package app.core

class RideRatingLambda(
    private val owner: PostRideFeedbackInteractor,
    private val type: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val uiState = p1 as PostRideFeedbackUiState
                return uiState.copy(onRideRating = (owner.dataProvider as PostRideDataProvider).rideRatingFlag)
            }

            else -> {
                val rating = p1 as Int?
                owner.state.update(PostRideFeedbackStateTransform(rating, 1))
            }
        }
        return Unit
    }
}
