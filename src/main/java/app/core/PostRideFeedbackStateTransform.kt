package app.core

/** The feedback sheet's state changes by kind: 1 sets the star rating the driver picked. */
class PostRideFeedbackStateTransform(private val rating: Int?, private val kind: Int) : (PostRideFeedbackUiState) -> PostRideFeedbackUiState {
    override fun invoke(state: PostRideFeedbackUiState): PostRideFeedbackUiState = when (kind) {
        1 -> state.copy(rate = rating?.toFloat() ?: 0f)
        else -> state
    }
}
