package app.core

/** What the post-ride feedback sheet sends to its interactor. */
sealed class UiEvent {
    /** The close button, or the page's countdown ran out. */
    object ContinueEvent : UiEvent()

    /** "Yes" to the post-ride question. */
    object ReloadEvent : UiEvent()

    /** "No" to the post-ride question. */
    object CancelEvent : UiEvent()

    data class RatingUpdate(val rate: Float) : UiEvent()

    /** The stay-online switch. */
    data class SwitchClick(val isChecked: Boolean) : UiEvent()

    object DismissEvent : UiEvent()
}
