package app.core

/** What the full-screen picture's screen tells its interactor. */
sealed class FullScreenImageEvent {
    object NavigateBack : FullScreenImageEvent()
}
