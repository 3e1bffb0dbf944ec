package app.core

/** What the post-ride feedback sheet sends to its interactor. */
sealed class PostRideFeedbackUiEvent {
    /** The close button, or the page's countdown ran out. */
    object ContinueEvent : PostRideFeedbackUiEvent()

    /** "Yes" to the post-ride question. */
    object ReloadEvent : PostRideFeedbackUiEvent()

    /** "No" to the post-ride question. */
    object CancelEvent : PostRideFeedbackUiEvent()

    data class RatingUpdate(val rate: Float) : PostRideFeedbackUiEvent()

    /** The stay-online switch. */
    data class SwitchClick(val isChecked: Boolean) : PostRideFeedbackUiEvent()

    object DismissEvent : PostRideFeedbackUiEvent()
}
